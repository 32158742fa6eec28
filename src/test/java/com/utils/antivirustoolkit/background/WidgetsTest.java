/*
 * Robolectric tests that place each home-screen widget through ShadowAppWidgetManager after faking
 * the system figures it reads: memory info, StatFs, Wi-Fi, traffic counters and the battery. Each
 * test then reads the TextViews of the rendered widget. place creates a widget and lets its first
 * update run. refresh finds the update intent in the next scheduled alarm and hands it to a fresh
 * provider at the alarm's time. opens clicks the widget's title and checks the activity intent it
 * starts, and can follow that intent to the screen it shows.
 */
package com.utils.antivirustoolkit.background;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.Start;
import com.utils.antivirustoolkit.ui.MainActivity;
import com.utils.antivirustoolkit.widgets.BatteryTimeWidget;
import com.utils.antivirustoolkit.widgets.BatteryWidget;
import com.utils.antivirustoolkit.widgets.CelluarWidget;
import com.utils.antivirustoolkit.widgets.RamAppWidget;
import com.utils.antivirustoolkit.widgets.StorageWidget;
import com.utils.antivirustoolkit.widgets.WifiWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowWifiInfo;

/** Each widget's update shows the figures the host has, and a tap opens its section. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One shadow of the app's AppWidgetManager, used to create widgets, render their views and
     * switch on pin support.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    private int place(Class<? extends AppWidgetProvider> provider, int layout) {
        // createWidget inflates the layout and runs the provider's update; the 100 ms run lets any
        // work that update posted finish.
        int id = widgets.createWidget(provider, layout);
        Start.runFor(100);
        return id;
    }

    private String text(int widget, int view) {
        // Casts to TextView, so an id that names another kind of view throws ClassCastException.
        return ((TextView) widgets.getViewFor(widget).findViewById(view)).getText().toString();
    }

    /** The widget's next refresh: the update its alarm sends, to the widget it names. */
    private void refresh(AppWidgetProvider provider) {
        // Reads the Intent inside the PendingIntent of the next scheduled alarm. Checking its
        // component confirms that the alarm belongs to this widget's provider.
        Intent update = shadowOf(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(provider.getClass().getName(), update.getComponent().getClassName());
        Start.runFor(4900); // the alarm's 5 s after the widget was placed (place ran 100 ms)
        // The update is handed straight to a provider instance instead of being broadcast, so it
        // reaches this widget class alone.
        provider.onReceive(app, update);
        Start.runFor(100);
    }

    private static NetworkInfo connected(int type) {
        // A connected, available NetworkInfo of the given type with subtype 0, fed to the
        // connectivity shadow.
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
    }

    private void opens(int widget, String action, String screen) {
        // Clicking statusTitle fires the widget's PendingIntent, which the shadow records as the
        // next started activity.
        widgets.getViewFor(widget).findViewById(R.id.statusTitle).performClick();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(action, tap.getAction());
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // the Wi-Fi screen itself is the Wi-Fi job's; here its widgets' taps carry its action
        if (screen == null) return;
        MainActivity activity = Start.open(tap);
        Start.runFor(3000);
        assertEquals(screen, Start.screen(activity));
    }

    @Test
    public void ramAndStorageWidgets() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 8 GiB total and 2 GiB available means 6 of 8 GiB are used, which the widget shows as
        // 75%.
        memory.totalMem = 8L << 30;
        memory.availMem = 2L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // Registers 1000 blocks with 400 free and 400 available. At the shadow's 4096-byte blocks,
        // 1,638,400 bytes show as 1.6 MB and 4,096,000 bytes as 4.1 MB, which are decimal
        // megabytes.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 400, 400);

        int ram = place(RamAppWidget.class, R.layout.widget_ram);
        assertEquals("75%", text(ram, R.id.percentage));
        assertEquals("Free: 2.00 GB", text(ram, R.id.freeRam));
        assertEquals("Total: 8.00 GB", text(ram, R.id.totalRam));
        opens(ram, "DEVICE_MEMORY", "InfoMemoryFragment");

        int storage = place(StorageWidget.class, R.layout.widget_memory);
        // 600 of 1000 blocks used
        assertEquals("60%", text(storage, R.id.percentage));
        assertEquals("Free: 1.6 MB", text(storage, R.id.freeStorage));
        assertEquals("Total: 4.1 MB", text(storage, R.id.totalStorage));
        opens(storage, "DEVICE_MEMORY", "InfoMemoryFragment");
    }

    @Test
    public void wifiWidgetShowsSignalTrafficAndSpeed() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        // An RSSI of -50 dBm is expected to show as full signal, 100%.
        shadowOf(info).setRssi(-50);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_WIFI, connected(ConnectivityManager.TYPE_WIFI));
        // Baseline counters of 1 GiB received and 512 MiB sent, read when the widget is placed.
        ShadowTrafficStats.setTotalRxBytes(1 << 30);
        ShadowTrafficStats.setTotalTxBytes(1 << 29);
        int wifi = place(WifiWidget.class, R.layout.widget_traffic);
        assertEquals("Signal: 100%", text(wifi, R.id.signal));
        assertEquals("Connected", text(wifi, R.id.status));
        // 5 MiB down and 512 KiB up in the 5 s to the next refresh: 40 and 4 Mbit, 8.0 and 0.8 Mbit/s
        ShadowTrafficStats.setTotalRxBytes((1 << 30) + (5 << 20));
        ShadowTrafficStats.setTotalTxBytes((1 << 29) + (512 << 10));
        refresh(new WifiWidget());
        assertEquals("8.0", text(wifi, R.id.speedDownload));
        assertEquals("0.8", text(wifi, R.id.speedUpload));
        // the usage of the sample before: 1.5 GiB
        assertEquals("Usage: 1.5Gb", text(wifi, R.id.usage));
        // No screen is given, so only the tap intent's action and target activity are checked.
        opens(wifi, "WIFI_INFO", null);
    }

    @Test
    public void cellularWidgetShowsTheMobileConnectionAndTraffic() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_MOBILE, connected(ConnectivityManager.TYPE_MOBILE));
        // The same 1 GiB received and 512 MiB sent baseline, this time on the mobile counters.
        ShadowTrafficStats.setMobileRxBytes(1 << 30);
        ShadowTrafficStats.setMobileTxBytes(1 << 29);
        int cell = place(CelluarWidget.class, R.layout.widget_traffic_cell);
        assertEquals("Connected", text(cell, R.id.status));
        ShadowTrafficStats.setMobileRxBytes((1 << 30) + (3 << 20));
        refresh(new CelluarWidget());
        // 3 MiB in 5 s is 24 Mbit, or 4.8 Mbit/s. The sent counter is unchanged, so upload is 0.0.
        assertEquals("4.8", text(cell, R.id.speedDownload));
        assertEquals("0.0", text(cell, R.id.speedUpload));
        assertEquals("Usage: 1.5Gb", text(cell, R.id.usage));
        // The cellular widget's tap carries the same WIFI_INFO action as the Wi-Fi widget's.
        opens(cell, "WIFI_INFO", null);
    }

    @Test
    public void twoCellularWidgetsShowTheSameSpeed() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_MOBILE, connected(ConnectivityManager.TYPE_MOBILE));
        ShadowTrafficStats.setMobileRxBytes(1 << 30);
        int first = place(CelluarWidget.class, R.layout.widget_traffic_cell);
        int second = place(CelluarWidget.class, R.layout.widget_traffic_cell);
        ShadowTrafficStats.setMobileRxBytes((1 << 30) + (3 << 20));
        // A single alarm's update must give both widgets 4.8. If each widget took its own sample
        // from the shared counter, the second would find no new bytes and show 0.0.
        refresh(new CelluarWidget());
        assertEquals("4.8", text(first, R.id.speedDownload));
        assertEquals("4.8", text(second, R.id.speedDownload));
    }

    @Test
    public void batteryWidgetsShowTheBatteryBroadcast() {
        // A sticky broadcast, so code that reads the last battery intent without registering a
        // receiver still gets these figures.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 314).putExtra(BatteryManager.EXTRA_VOLTAGE, 4235)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        BatteryManager battery = (BatteryManager) app.getSystemService(Context.BATTERY_SERVICE);
        // A current of 850,000 µA is expected to read as 850. A remaining charge time of 5,400,000
        // ms is 90 minutes, shown as "1 h 30 m".
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, 850_000);
        shadowOf(battery).setChargeTimeRemaining(5_400_000L);

        int details = place(BatteryWidget.class, R.layout.widget_battery);
        // A level of 42 on a scale of 100 shows as 42%. 4235 mV shows as 4.2V, and 314 tenths of a
        // degree show as 31℃.
        assertEquals("42%", text(details, R.id.percentage));
        assertEquals("4.2V", text(details, R.id.voltage));
        assertEquals("31℃", text(details, R.id.temperature));
        assertEquals("850mAh", text(details, R.id.current));
        opens(details, "BATTERY_INFO", "InfoBatteryFragment");

        int time = place(BatteryTimeWidget.class, R.layout.widget_battery_time);
        assertEquals("42%", text(time, R.id.percentage));
        assertEquals("Time left: 1 h 30 m", text(time, R.id.time));
        // The charging status makes the charging view visible and hides the discharging one.
        assertEquals(View.VISIBLE, widgets.getViewFor(time).findViewById(R.id.chargingView).getVisibility());
        assertEquals(View.GONE, widgets.getViewFor(time).findViewById(R.id.dischargingView).getVisibility());
        opens(time, "BATTERY_INFO", "InfoBatteryFragment");
    }

    @Test
    public void theBatteryScreenOffersToPinTheBatteryWidgetItPicks() {
        // With pin requests supported, the shadow accepts them, so a pinned widget shows up in
        // getAppWidgetIds.
        widgets.setRequestPinAppWidgetSupported(true);
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        MainActivity activity = Start.launch("BATTERY_INFO");
        Start.runFor(3000);
        assertEquals("InfoBatteryFragment", Start.screen(activity));
        // the screen picks BATTERY (the time-left widget) or INTERNAL (the battery details widget)
        int pinned = manager.getAppWidgetIds(new ComponentName(app, BatteryTimeWidget.class)).length
                + manager.getAppWidgetIds(new ComponentName(app, BatteryWidget.class)).length;
        // Whichever widget the screen picks, exactly one must be pinned across both providers.
        assertEquals(1, pinned);
        // once a day: the screen opened again the same day offers nothing more
        Start.launch("BATTERY_INFO");
        Start.runFor(3000);
        // Still one after a second visit the same day, so the screen did not ask to pin again.
        assertEquals(1, manager.getAppWidgetIds(new ComponentName(app, BatteryTimeWidget.class)).length
                + manager.getAppWidgetIds(new ComponentName(app, BatteryWidget.class)).length);
    }
}
