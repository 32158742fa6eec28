package com.utils.antivirustoolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.utils.antivirustoolkit.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J1, J2: the start routes by the splash's rules. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void firstStartFromTheLauncherShowsTheIntro() {
        MainActivity activity = Start.launch(null);
        Start.runFor(4000);
        assertEquals("IntroFragment", Start.screen(activity));
    }

    @Test
    public void laterStartsOpenTheDashboard() {
        RuntimeEnvironment.getApplication().getSharedPreferences("settings_toolkit_av", 0).edit()
                .putBoolean("FIRST_START", false).commit();
        MainActivity activity = Start.launch(null);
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
}
