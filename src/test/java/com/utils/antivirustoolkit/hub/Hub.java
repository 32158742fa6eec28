package com.utils.antivirustoolkit.hub;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;

import androidx.fragment.app.Fragment;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.Start;
import com.utils.antivirustoolkit.ui.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/** The hub tests' steps around Start: device state, the screen's fragment, waiting for work. */
final class Hub {
    private Hub() {
    }

    static SharedPreferences.Editor prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings_toolkit_av", 0).edit();
    }

    /** A later start (intro done) after the first calibration, so the dashboard stays put. */
    static void laterStart(boolean agreed) {
        prefs().putBoolean("FIRST_START", false).putBoolean("FIRST_CALIBRATION", false)
                .putBoolean("ALREADY_AGREED_1", agreed).commit();
    }

    /** What the system settings grant: all-files access and usage access. */
    static void grant(boolean storage, boolean usage) {
        Context app = RuntimeEnvironment.getApplication();
        AppOpsManager ops = app.getSystemService(AppOpsManager.class);
        int[] uids = {Process.myUid(), app.getApplicationInfo().uid};
        for (int uid : uids) {
            Shadows.shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(),
                    storage ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
            Shadows.shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, app.getPackageName(),
                    usage ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
        }
    }

    /**
     * The user leaves for another app's screen (a system settings page) and comes back: the
     * activity pauses, stops, and starts and resumes again. Start.launch keeps no controller, so a
     * controller is made for the running activity in the state it is in.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void leaveAndComeBack(MainActivity activity) {
        ActivityController<MainActivity> controller = ReflectionHelpers.callConstructor(ActivityController.class,
                ReflectionHelpers.ClassParameter.from(android.app.Activity.class, activity),
                ReflectionHelpers.ClassParameter.from(android.content.Intent.class, activity.getIntent()));
        ReflectionHelpers.setField(controller, "attached", true);
        Class state = ReflectionHelpers.loadClass(ActivityController.class.getClassLoader(),
                ActivityController.class.getName() + "$LifecycleState");
        ReflectionHelpers.setField(controller, "currentState", Enum.valueOf(state, "RESUMED"));
        controller.pause().stop().restart().resume();
        Start.runFor(100);
    }

    static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.hostContainer)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Runs the main looper until the condition holds, letting real time pass too: the Room queries
     * and inserts run on background threads, which the simulated clock does not drive.
     */
    static boolean until(BooleanSupplier condition, long millis) {
        for (long t = 0; t < millis; t += 50) {
            if (condition.getAsBoolean()) return true;
            Start.runFor(50);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return condition.getAsBoolean();
    }

    static boolean on(MainActivity activity, String screen, long millis) {
        return until(() -> Start.screen(activity).equals(screen) && Hub.shown(activity) != null
                && Hub.shown(activity).getClass().getSimpleName().equals(screen) && Hub.shown(activity).getView() != null, millis);
    }
}
