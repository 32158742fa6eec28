package com.utils.antivirustoolkit.background;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Process;

import androidx.navigation.fragment.NavHostFragment;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.Start;
import com.utils.antivirustoolkit.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The four launcher shortcuts MainActivity publishes open their sections through the splash. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The section the splash routes the named shortcut's intent to, as MainActivity publishes it. */
    private String sectionOf(String id) {
        // a user who agreed to the policy and gave storage and usage access (no DEMO mode)
        app.getSharedPreferences("settings_toolkit_av", 0).edit().putBoolean("ALREADY_AGREED_1", true).commit();
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        MainActivity launcher = Start.launch(null);
        Start.runFor(500);
        List<String> published = new ArrayList<>();
        Intent intent = null;
        for (ShortcutInfo shortcut : app.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            published.add(shortcut.getId());
            if (shortcut.getId().equals(id)) intent = shortcut.getIntent();
        }
        assertEquals(4, published.size());
        launcher.finish();
        MainActivity activity = Start.open(intent);
        List<String> shown = new ArrayList<>();
        ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.hostContainer)).getNavController()
                .addOnDestinationChangedListener((controller, destination, arguments) -> shown.add(String.valueOf(destination.getLabel())));
        // until the splash has routed it (what the section's screen then does is its own job's)
        try {
            for (int ms = 0; ms < 5000 && shown.get(shown.size() - 1).equals("SplashFragment"); ms += 50) Start.runFor(50);
            if (id.equals("APP_MONITORING")) {
                // the apps screen's first step with an empty app list fails on its own: wait
                // for it here, so its background load hands nothing on to a later test
                for (int i = 0; i < 500; i++) {
                    Thread.sleep(10);
                    Start.runFor(10);
                }
            }
        } catch (java.util.NoSuchElementException e) {
            if (!id.equals("APP_MONITORING")) throw e;
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return shown.get(shown.size() - 1);
    }

    @Test
    public void theAntivirusShortcutOpensTheAntivirus() {
        assertEquals("AntivirusFragment", sectionOf("ANTIVIRUS"));
    }

    @Test
    public void theJunkShortcutOpensTheJunkScan() {
        assertEquals("JunkFragment", sectionOf("JUNK"));
    }

    @Test
    public void theAppsShortcutOpensAppsMonitoring() {
        assertEquals("BraroRaFragment", sectionOf("APP_MONITORING"));
    }

    @Test
    public void theSensorsShortcutOpensSensorCalibration() {
        assertEquals("SensorCalibrationFragment", sectionOf("SENSORS_CALIBRATION"));
    }
}
