package com.utils.antivirustoolkit;

import android.content.Intent;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;


/**
 * The host's part: starts the app as Android does (App, then MainActivity with the launcher intent, or with
 * the action in -Dstart.action), runs the main looper for -Dstart.seconds (default 10) and prints which screen
 * shows and its texts. Run: mvn -o -q test -Dtest=Start [-Dstart.action=JUNK] [-Dstart.seconds=20]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() {
        // The device's shared storage, as a phone has it.
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("emulated/0");
        // A 60 Hz display.
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        String action = System.getProperty("start.action");
        if (action != null && !action.isEmpty()) intent = new Intent(action);
        intent.setClassName("com.utils.antivirustoolkit", MainActivity.class.getName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        int seconds = Integer.parseInt(System.getProperty("start.seconds", "10"));
        // Like a device: each millisecond the main thread runs what is due (a few tasks at most, so a task that
        // reposts itself at once, as the intro's auto-scroll does, still lets time and frames go on).
        ShadowLooper looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper());
        for (long ms = 0; ms < seconds * 1000L; ms++) {
            for (int i = 0; i < 10 && !looper.isIdle(); i++) looper.runOneTask();
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(1));
        }
        MainActivity activity = controller.get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.hostContainer);
        NavDestination destination = host.getNavController().getCurrentDestination();
        System.out.println("screen: " + (destination == null ? "none" : destination.getLabel()));
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
