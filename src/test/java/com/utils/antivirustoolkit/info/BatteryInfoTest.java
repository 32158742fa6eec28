/*
 * Checks the battery info screen under Robolectric by feeding it sticky ACTION_BATTERY_CHANGED
 * intents built by battery and a shadowed BatteryManager current, then reading the header views
 * and the label-to-value rows back through InfoScreens. The first test posts one intent before
 * launch and two more while the screen is open, so it checks that the screen follows later
 * broadcasts and does not read the state once. The second test clicks every row of the switch list
 * and then the battery settings button, and takes each started intent from the activity's shadow.
 * Start does the launching, gives looper time and names the current screen.
 */
package com.utils.antivirustoolkit.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.Start;
import com.utils.antivirustoolkit.ui.MainActivity;
import com.utils.antivirustoolkit.ui.info_battery.InfoBatteryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import app.model.ConnectionType;
import app.ui.listeners.InfoBatteryViewHolder;

/** The battery screen shows the battery broadcast and BatteryManager's current; its switches. */
@RunWith(RobolectricTestRunner.class)
public class BatteryInfoTest {
    /**
     * The Robolectric application both tests use; the system services it returns are the shadowed
     * ones the screen reads.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Status is always discharging. Level and scale are passed separately, so the expected
     * percentage is level over scale: 21 of 50 gives 42%.
     */
    static Intent battery(int level, int scale, int tenthsOfDegree, int health) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsOfDegree)
                .putExtra(BatteryManager.EXTRA_HEALTH, health)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING);
    }

    @Test
    public void theScreenShowsTheBatteryBroadcastAndFollowsTheNextOne() {
        // Sticky, so the screen still receives this intent when it registers its receiver after
        // launch; a plain broadcast sent now would reach no receiver.
        app.sendStickyBroadcast(battery(21, 50, 315, BatteryManager.BATTERY_HEALTH_GOOD));
        // CURRENT_NOW is in microamperes (negative while discharging)
        shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, -350_000);
        // Opens the activity by the BATTERY_INFO action; the three seconds of looper time let
        // navigation reach the battery screen.
        MainActivity activity = Start.launch("BATTERY_INFO");
        Start.runFor(3000);
        assertEquals("InfoBatteryFragment", Start.screen(activity));
        InfoBatteryFragment screen = InfoScreens.shown(activity);
        // A scale of 50 is honoured and not taken as 100: 21 of 50 shows as 42%.
        assertEquals("42%", screen.binding.titleText.getText().toString());
        // 315 tenths of a degree shows as 31.5℃.
        assertEquals("31.5℃", screen.binding.summaryText.getText().toString());
        // 42% is expected to pick the 50% battery picture.
        assertEquals(R.drawable.img_battery_50, shadowOf(screen.binding.headerImage.getDrawable()).getCreatedFromResId());
        Map<String, String> rows = InfoScreens.rows(screen.binding.bottomRecycler);
        assertEquals("Good", rows.get(app.getString(R.string.health)));
        // The shadowed current of -350 000 µA is expected as a positive 350 mAh.
        assertEquals("350 mAh", rows.get(app.getString(R.string.сurrent_consumption)));
        // The total capacity comes from the app, so it is parsed back out and the current capacity
        // is checked as 42% of it with integer division; a total of 4000 would give 1680 mAh.
        int total = Integer.parseInt(rows.get(app.getString(R.string.total_capacity)).replace(" mAh", ""));
        assertEquals(total * 42 / 100 + " mAh", rows.get(app.getString(R.string.current_capacity)));

        // A second sticky intent while the screen is open: 18 of 100, 40.2℃, overheat.
        app.sendStickyBroadcast(battery(18, 100, 402, BatteryManager.BATTERY_HEALTH_OVERHEAT));
        Start.runFor(500);
        assertEquals("18%", screen.binding.titleText.getText().toString());
        assertEquals("40.2℃", screen.binding.summaryText.getText().toString());
        // 18% is expected to pick the 20% picture.
        assertEquals(R.drawable.img_battery_20, shadowOf(screen.binding.headerImage.getDrawable()).getCreatedFromResId());
        assertEquals("Overheat", InfoScreens.rows(screen.binding.bottomRecycler).get(app.getString(R.string.health)));

        // A third level, 76%, is expected to pick the 70% picture, a band above the earlier two.
        app.sendStickyBroadcast(battery(76, 100, 300, BatteryManager.BATTERY_HEALTH_GOOD));
        Start.runFor(500);
        assertEquals(R.drawable.img_battery_70, shadowOf(screen.binding.headerImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void eachSwitchAndTheSettingsButtonAskTheSystemScreenTheyName() {
        // Granted before launch, so the Bluetooth switch is checked with the permission already in
        // place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        MainActivity activity = Start.launch("BATTERY_INFO");
        Start.runFor(3000);
        InfoBatteryFragment screen = InfoScreens.shown(activity);
        ShadowActivity shadow = shadowOf(activity);
        RecyclerView switches = screen.binding.topRecycler;
        // Five rows are expected, and the switch below covers GPS, NFC, screen timeout, Wi-Fi and
        // Bluetooth.
        assertEquals(5, switches.getChildCount());
        for (int i = 0; i < switches.getChildCount(); i++) {
            InfoBatteryViewHolder row = (InfoBatteryViewHolder) switches.getChildViewHolder(switches.getChildAt(i));
            ConnectionType type = row.getBinding().mEnergy;
            // Read before the click, because the Bluetooth request depends on the earlier state:
            // on asks to disable, off asks to enable.
            boolean wasOn = row.getBinding().switchCompat.isChecked();
            // Each click is followed by taking one started intent, so a row that starts none
            // leaves nothing to take and its check fails.
            row.getBinding().switchCompat.performClick();
            switch (type) {
                case GPS:
                    assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadow.getNextStartedActivity().getAction());
                    break;
                case NFC:
                    assertEquals(Settings.ACTION_NFC_SETTINGS, shadow.getNextStartedActivity().getAction());
                    break;
                case SCREEN_TIMEOUT:
                    assertEquals(Settings.ACTION_DISPLAY_SETTINGS, shadow.getNextStartedActivity().getAction());
                    break;
                case WIFI:
                    // From API 29 the Wi-Fi panel opens, where the user switches it
                    ShadowActivity.IntentForResult panel = shadow.getNextStartedActivityForResult();
                    assertEquals(Settings.Panel.ACTION_WIFI, panel.intent.getAction());
                    // The Wi-Fi panel is expected to be started for a result with request code 1.
                    assertEquals(1, panel.requestCode);
                    break;
                case BLUETOOTH:
                    ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
                    assertEquals(wasOn ? "android.bluetooth.adapter.action.REQUEST_DISABLE"
                            : "android.bluetooth.adapter.action.REQUEST_ENABLE", request.intent.getAction());
                    // The Bluetooth request is expected with request code 1234.
                    assertEquals(1234, request.requestCode);
                    break;
                default:
                    // A ConnectionType with no case here fails the test, so a new switch type
                    // needs its own case.
                    throw new AssertionError(type);
            }
        }
        // The settings button lies outside the list and is expected to open the system's power
        // usage summary.
        activity.findViewById(R.id.openBatterySettingsBtn).performClick();
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, shadow.getNextStartedActivity().getAction());
    }
}
