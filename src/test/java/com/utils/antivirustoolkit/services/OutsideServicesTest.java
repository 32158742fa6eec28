/*
 * Checks how the main activity works with analytics, consent and ad setup, and remote config under
 * Robolectric. Each test launches through Start, advances the looper, and reads back logged
 * analytics events, the settings preferences, the view model or the navigation. clearServices runs
 * both before and after each test, emptying the logged events and the remote config defaults.
 * Tests that set FIRST_START to false before launching go past the intro; the others open on an
 * intro screen.
 */
package com.utils.antivirustoolkit.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.content.SharedPreferences;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.Start;
import com.utils.antivirustoolkit.ui.MainActivity;
import com.utils.antivirustoolkit.ui.MainViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.ModeType;
import app.model.RecommendationType;

/** Analytics and the exit event, consent and ads, remote config: the outside services as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class OutsideServicesTest {
    // The stand-ins are one per process, like the SDKs, so each test starts from none.
    @Before
    @After
    public void clearServices() {
        FirebaseAnalytics.clearLoggedEvents();
        // An empty defaults map replaces values set by an earlier test, such as the remote config
        // test below.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.<String, Object>emptyMap());
    }

    private static SharedPreferences settings() {
        // The same preferences file the app writes its settings to; mode 0 is MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings_toolkit_av", 0);
    }

    private static NavController nav(MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.hostContainer)).getNavController();
    }

    /**
     * Keeps the events with this name, in the order they were logged.
     */
    private static List<FirebaseAnalytics.LoggedEvent> events(String name) {
        List<FirebaseAnalytics.LoggedEvent> found = new ArrayList<>();
        for (FirebaseAnalytics.LoggedEvent event : FirebaseAnalytics.getLoggedEvents()) {
            if (event.name.equals(name)) found.add(event);
        }
        return found;
    }

    @Test
    public void consentAndAdSetUpCompleteAndTheSplashGoesOnWithoutAnAd() {
        settings().edit().putBoolean("FIRST_START", false).commit();
        MainActivity activity = Start.launch(null);
        List<String> shown = new ArrayList<>();
        // Records the label of each destination reached after the listener is added.
        nav(activity).addOnDestinationChangedListener((c, destination, a) -> shown.add(String.valueOf(destination.getLabel())));
        Start.runFor(4000);
        MainViewModel model = activity.getViewModel();
        assertTrue("SDK set up", model.adsInitialized);
        // The ad event registered the activity's other observers.
        assertTrue(model.screenName.hasObservers() && model.scanEvent.hasObservers() && model.appList.hasObservers()
                && model.scanProgress.hasObservers() && model.pinWidgetEvent.hasObservers());
        assertNull("no interstitial", model.interstitialAd.getValue());
        // The splash's 3 s, then on to the dashboard with no ad: neither its 5 s fallback nor the 20 s ad wait.
        assertTrue(shown.toString(), shown.contains("DashboardFragment"));
        assertFalse(shown.toString(), shown.contains("ProgressFragment"));
    }

    @Test
    public void aScreenChangeIsLoggedAsScreenView() {
        MainActivity activity = Start.launch(null);
        Start.runFor(4000);
        assertEquals("IntroFragment", Start.screen(activity));
        // The last screen_view event belongs to the screen shown now.
        FirebaseAnalytics.LoggedEvent last = events("screen_view").get(events("screen_view").size() - 1);
        assertEquals("IntroFragment", last.params.getString("screen_name"));
        assertEquals("MainActivity", last.params.getString("screen_class"));
    }

    @Test
    public void leavingTheAppSendsTheExitEventWithItsScreenAndSectionCount() throws InterruptedException {
        settings().edit().putBoolean("FIRST_START", false).commit();
        MainActivity activity = Start.launch("DEVICE_INFO");
        Start.runFor(4000);
        assertEquals("InfoDeviceFragment", Start.screen(activity));
        // The current screen and section are kept in settings while the app runs, along with a
        // positive counter.
        assertEquals("InfoDeviceFragment", settings().getString("exit_screen", null));
        assertEquals("DEVICE_INFO", settings().getString("exit_section", null));
        long counter = settings().getLong("exit_counter", 0);
        assertTrue(counter > 0);

        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pausing, stopping and destroying the activity by hand stands for leaving the app.
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity);
        instrumentation.callActivityOnDestroy(activity);
        // WorkManager runs EventLoggingWorker on its own thread.
        for (int i = 0; i < 500 && events("exit_event_type_2").isEmpty(); i++) {
            Start.runFor(5);
            Thread.sleep(20);
        }
        assertEquals(1, events("exit_event_type_2").size());
        // The event's quantity is the counter read before leaving.
        assertEquals(counter, events("exit_event_type_2").get(0).params.getLong("quantity"));
    }

    @Test
    public void remoteConfigValuesSetByTheTestFeedTheViewModelAndTheRoute() {
        // The stored delay of 24 is set before launch, so the later check shows the remote value
        // of 5 replacing it.
        settings().edit().putLong("notification_delay", 24).commit();
        Map<String, Object> values = new HashMap<>();
        values.put("intro_with_progress_enabled", true);
        values.put("permission_intro_type", "type_a");
        values.put("recommendation_view_type", "type_b");
        values.put("notification_delay_h", 5L);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);

        MainActivity activity = Start.launch(null);
        Start.runFor(4000);
        MainViewModel model = activity.getViewModel();
        assertTrue(model.isLoading);
        assertEquals(ModeType.A, model.permissionIntroType);
        assertEquals(RecommendationType.B, model.variant);
        assertEquals(5L, settings().getLong("notification_delay", 0));
        // The first start takes the progress intro that intro_with_progress_enabled chooses.
        assertEquals("IntroProgressFragment", Start.screen(activity));
    }

    @Test
    public void aResultScreenWithNoAdHidesItsAdCard() {
        settings().edit().putBoolean("FIRST_START", false).commit();
        MainActivity activity = Start.launch(null);
        Start.runFor(4000);
        // Navigates straight to the result screen, with no scan first.
        nav(activity).navigate(R.id.antivirusResultFragment);
        Start.runFor(1000);
        assertEquals("AntivirusResultFragment", Start.screen(activity));
        View card = activity.findViewById(R.id.nativeAd);
        assertNotNull(card);
        assertEquals(View.GONE, card.getVisibility());
    }
}
