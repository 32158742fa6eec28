/*
 * Starts MainActivity through Start.launch or Start.controller, runs the simulated main looper for
 * a few seconds and reads the navigation destination label to see where the start ends. A first
 * start shows the intro, and a stored FIRST_START false reaches the dashboard. An intent action
 * opens the matching section, while a recreated activity and a back press keep the screen and its
 * rows as they were. Each test launches its own activity and runs the looper long enough for
 * posted navigation to complete.
 */
package com.utils.antivirustoolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.utils.antivirustoolkit.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start routes by the splash's rules. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void firstStartFromTheLauncherShowsTheIntro() {
        // A null action gives the launcher intent, as a tap on the icon sends. With FIRST_START
        // never written, this counts as a first start.
        MainActivity activity = Start.launch(null);
        Start.runFor(4000);
        assertEquals("IntroFragment", Start.screen(activity));
    }

    @Test
    public void theIntroLeadsOnOnceAllSectionsAreSelected() {
        android.app.AppOpsManager ops = RuntimeEnvironment.getApplication().getSystemService(android.app.AppOpsManager.class);
        // Setting all-files access to MODE_IGNORED leaves the app without storage access, which
        // drives the demo-mode branch asserted below.
        org.robolectric.Shadows.shadowOf(ops).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), "com.utils.antivirustoolkit", android.app.AppOpsManager.MODE_IGNORED);
        MainActivity activity = Start.launch(null);
        Start.runFor(4000);
        // The intro is the primary navigation fragment of the NavHostFragment in hostContainer,
        // reached through that host's child fragment manager.
        com.utils.antivirustoolkit.ui.intro.IntroFragment intro = (com.utils.antivirustoolkit.ui.intro.IntroFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.hostContainer).getChildFragmentManager().getPrimaryNavigationFragment();
        // Select-all is ticked before the positive button is pressed. The 1 s run lets the
        // checkbox change be handled before the click.
        intro.binding.selectAllCheckBox.setChecked(true);
        Start.runFor(1000);
        intro.binding.positiveButton.performClick();
        Start.runFor(3000);
        // Storage access is missing (DEMO mode): the intro leads to the permission intro, not the dashboard.
        assertTrue(activity.getViewModel().isAdEnabled());
        assertTrue(Start.screen(activity), Start.screen(activity).startsWith("PermissionIntro"));
    }

    @Test
    public void laterStartsOpenTheDashboard() {
        // FIRST_START false in settings_toolkit_av marks a later start. It is written with commit,
        // so it is stored before the activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings_toolkit_av", 0).edit()
                .putBoolean("FIRST_START", false).commit();
        MainActivity activity = Start.launch(null);
        // The listener records every destination label, so the dashboard is found even if the
        // route moves on from it within the 15 s run.
        java.util.List<String> shown = new java.util.ArrayList<>();
        ((androidx.navigation.fragment.NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.hostContainer)).getNavController()
                .addOnDestinationChangedListener((controller, destination, arguments) -> shown.add(String.valueOf(destination.getLabel())));
        Start.runFor(15000);
        assertTrue(shown.toString(), shown.contains("DashboardFragment"));
    }

    @Test
    public void aSectionActionOpensThatSection() {
        MainActivity activity = Start.launch("DEVICE_INFO");
        Start.runFor(4000);
        assertEquals("InfoDeviceFragment", Start.screen(activity));
    }

    @Test
    public void aRecreatedActivityKeepsTheScreenItShowed() {
        // The controller is kept so the same activity can be recreated later, as on a
        // configuration change.
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Start.controller(new android.content.Intent("DEVICE_INFO"));
        Start.runFor(4000);
        // Moving to battery info after device info means the recreated activity must restore the
        // current destination, not reopen the intent's section.
        androidx.navigation.Navigation.findNavController(controller.get(), R.id.hostContainer).navigate(R.id.infoBatteryFragment);
        Start.runFor(2000);
        MainActivity recreated = controller.recreate().get();
        Start.runFor(4000);
        assertEquals("InfoBatteryFragment", Start.screen(recreated));
    }

    @Test
    public void backOnDeviceInfoShowsEachRowOnce() {
        MainActivity activity = Start.launch("DEVICE_INFO");
        Start.runFor(4000);
        // The row count before navigating is the baseline. After popBackStack shows device info
        // again, the count must be the same, so the rows were not added a second time.
        int rows = ((com.utils.antivirustoolkit.ui.info_device.InfoDeviceFragment) shown(activity)).deviceInfoItems.size();
        androidx.navigation.NavController navigation = androidx.navigation.Navigation.findNavController(activity, R.id.hostContainer);
        navigation.navigate(R.id.infoBatteryFragment);
        Start.runFor(2000);
        navigation.popBackStack();
        Start.runFor(2000);
        assertEquals(rows, ((com.utils.antivirustoolkit.ui.info_device.InfoDeviceFragment) shown(activity)).deviceInfoItems.size());
    }

    private static androidx.fragment.app.Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.hostContainer).getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
