package com.utils.antivirustoolkit;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.utils.antivirustoolkit.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The host's part: starts the app as Android does (App, then MainActivity with the launcher intent, or with
 * the action in -Dstart.action), runs the main looper for -Dstart.seconds (default 10) and prints which screen
 * shows and its texts. Run: mvn -o -q test -Dtest=Start [-Dstart.action=JUNK] [-Dstart.seconds=20]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() {
        MainActivity activity = launch(System.getProperty("start.action"));
        runFor(Integer.parseInt(System.getProperty("start.seconds", "10")) * 1000L);
        System.out.println("screen: " + screen(activity));
        print(activity.getWindow().getDecorView());
    }

    /** Starts MainActivity with the launcher intent, or with an intent carrying the given action. */
    public static MainActivity launch(String action) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        if (action != null && !action.isEmpty()) intent = new Intent(action);
        return open(intent);
    }

    /** Starts MainActivity with the intent a notification, widget or shortcut sends. */
    public static MainActivity open(Intent intent) {
        return controller(intent).get();
    }

    /** The same start, handing back the activity's controller. */
    public static ActivityController<MainActivity> controller(Intent intent) {
        // The device's shared storage, as a phone has it, and a 60 Hz display.
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("emulated/0");
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        com.utils.antivirustoolkit.wifi.WifiHost.setUp(); // Wi-Fi connection, traffic statistics, speed-test stand-in
        // The app's own launcher icon, which a device's package manager always has (Robolectric's has none).
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon(
                "com.utils.antivirustoolkit", new android.graphics.drawable.ColorDrawable(0xFF3F51B5));
        cloudscan.CloudScanServer.start(org.robolectric.RuntimeEnvironment.getApplication());
        com.utils.antivirustoolkit.sensors.SensorHost.setUp(); // the phone's sensors
        battery();
        memory();
        // A device's settings provider holds the screen timeout (the platform default, 60 s, unless set).
        android.content.ContentResolver settings = org.robolectric.RuntimeEnvironment.getApplication().getContentResolver();
        if (android.provider.Settings.System.getString(settings, android.provider.Settings.System.SCREEN_OFF_TIMEOUT) == null)
            android.provider.Settings.System.putInt(settings, android.provider.Settings.System.SCREEN_OFF_TIMEOUT, 60000);
        intent.setClassName("com.utils.antivirustoolkit", MainActivity.class.getName());
        HostMediaStore.install(); // the device's MediaStore over that storage
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** A phone's battery: the sticky ACTION_BATTERY_CHANGED, unless the caller sent its own. */
    private static void battery() {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        if (app.registerReceiver(null, new android.content.IntentFilter(Intent.ACTION_BATTERY_CHANGED)) != null) return;
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(android.os.BatteryManager.EXTRA_PRESENT, true)
                .putExtra(android.os.BatteryManager.EXTRA_LEVEL, 76).putExtra(android.os.BatteryManager.EXTRA_SCALE, 100)
                .putExtra(android.os.BatteryManager.EXTRA_TEMPERATURE, 296).putExtra(android.os.BatteryManager.EXTRA_VOLTAGE, 3987)
                .putExtra(android.os.BatteryManager.EXTRA_HEALTH, android.os.BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(android.os.BatteryManager.EXTRA_STATUS, android.os.BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(android.os.BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"));
    }

    /**
     * A phone's memory as ActivityManager reports it (6 GiB, 2.5 GiB available) and its data partition as StatFs
     * does (64 GiB in 4 KiB blocks, 40% free), unless the caller set its own.
     */
    private static void memory() {
        if (new android.os.StatFs(android.os.Environment.getDataDirectory().getPath()).getBlockCountLong() == 0)
            org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 16 << 20, 6710886, 6710886);
        android.app.ActivityManager manager = (android.app.ActivityManager) org.robolectric.RuntimeEnvironment
                .getApplication().getSystemService(android.content.Context.ACTIVITY_SERVICE);
        android.app.ActivityManager.MemoryInfo info = new android.app.ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        if (info.totalMem != 0) return;
        info.totalMem = 6L << 30;
        info.availMem = 5L << 29;
        info.threshold = 256L << 20;
        Shadows.shadowOf(manager).setMemoryInfo(info);
    }

    /**
     * Like a device: each millisecond the main thread runs what is due (a few tasks at most, so a task that
     * reposts itself at once, as the intro's auto-scroll does, still lets time and frames go on).
     */
    public static void runFor(long millis) {
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        for (long ms = 0; ms < millis; ms++) {
            for (int i = 0; i < 10 && !looper.isIdle(); i++) looper.runOneTask();
            ShadowSystemClock.advanceBy(Duration.ofMillis(1));
            if (ms % 10 == 0 && looper.isIdle()) pause(); // background threads (the database's) get real time too
        }
    }

    private static void pause() {
        try {
            Thread.sleep(1);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The label of the screen the navigation host shows. */
    public static String screen(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.hostContainer);
        NavDestination destination = host.getNavController().getCurrentDestination();
        return destination == null ? "none" : String.valueOf(destination.getLabel());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
