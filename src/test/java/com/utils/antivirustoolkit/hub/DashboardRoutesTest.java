/*
 * Checks where the dashboard sends the user: each section card, the two bottom-sheet buttons and
 * the scan button. It also covers the back step from a section the splash opened, the calibration
 * that may open by itself, the sensor card's live count and the once-a-day autostart prompt. route
 * taps a view while a navigation listener records each destination label with its type argument.
 * During the same tap, ProgressTexts records what the progress screen displayed. SectionStandIns
 * builds most section screens as empty fragments and notes their class names. After each route the
 * activity returns to the dashboard, and loadedDashboard waits for the section list again.
 */
package com.utils.antivirustoolkit.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.Start;
import com.utils.antivirustoolkit.data.DataBase;
import com.utils.antivirustoolkit.data.models.AppSectionModel;
import com.utils.antivirustoolkit.ui.MainActivity;
import com.utils.antivirustoolkit.ui.dashboard.DashboardFragment;
import com.utils.antivirustoolkit.ui.progress.ProgressFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.dashboard.SectionAdapter;
import app.dashboard.SectionViewHolder;
import dialog.PermissionDialog;

/** The dashboard's routes, the progress screen between them, the sensor card, the autostart prompt. */
@RunWith(RobolectricTestRunner.class)
public class DashboardRoutesTest {

    @After
    public void resetRemoteConfig() {
        // One test sets on_start_sensors_flow_enabled as a default on the shared
        // FirebaseRemoteConfig instance; clearing the defaults after every test keeps it from
        // switching the flow on in the next.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
    }

    /** The dashboard once its section list (from the Room sections table) is on screen. */
    static DashboardFragment loadedDashboard(MainActivity activity) {
        // If the dashboard does not appear in time, the message shows the screen that was showing
        // instead.
        assertTrue(Start.screen(activity), Hub.on(activity, "DashboardFragment", 10000));
        DashboardFragment dashboard = (DashboardFragment) Hub.shown(activity);
        RecyclerView list = dashboard.binding.extraAction.recyclerView;
        // An adapter can be set before any row is bound, so both an adapter and at least one child
        // are required.
        assertTrue("no sections", Hub.until(() -> list.getAdapter() != null && list.getChildCount() > 0, 20000));
        return dashboard;
    }

    static View card(DashboardFragment dashboard, String section) {
        RecyclerView list = dashboard.binding.extraAction.recyclerView;
        // The adapter's sections list is indexed like adapter positions, so the index of the
        // matching model is the position to scroll to.
        List<?> sections = ((SectionAdapter) list.getAdapter()).sections;
        for (int i = 0; i < sections.size(); i++) {
            if (((AppSectionModel) sections.get(i)).section.equals(section)) {
                int position = i;
                // A card beyond the visible rows has no view holder until it is scrolled to; the
                // wait lets layout bind it before its itemView is returned.
                list.scrollToPosition(position);
                Hub.until(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
                return list.findViewHolderForAdapterPosition(position).itemView;
            }
        }
        throw new AssertionError(section + " is not on the dashboard");
    }

    /** What the progress screen showed: its step texts and percentages, in order. */
    static final class ProgressTexts extends FragmentManager.FragmentLifecycleCallbacks {
        /**
         * Each list holds the successive distinct values of one text view, as recorded by the
         * watchers below.
         */
        final List<String> steps = new ArrayList<>();
        final List<String> percents = new ArrayList<>();

        @Override
        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
            // Registered on the host's child fragment manager, so every progress screen that
            // creates its view gets a watcher on both texts.
            if (f instanceof ProgressFragment) {
                ((ProgressFragment) f).binding.scanProgressText.addTextChangedListener(recorder(steps));
                ((ProgressFragment) f).binding.percentText.addTextChangedListener(recorder(percents));
            }
        }

        private static TextWatcher recorder(List<String> into) {
            return new TextWatcher() {
                public void beforeTextChanged(CharSequence t, int a, int b, int c) {
                }

                public void onTextChanged(CharSequence t, int a, int b, int c) {
                }

                public void afterTextChanged(Editable e) {
                    // A text equal to the last one recorded is dropped, so the same value set
                    // twice counts once; 0%, 0%, 5% is recorded as 0%, 5%.
                    if (into.isEmpty() || !into.get(into.size() - 1).equals(e.toString())) into.add(e.toString());
                }
            };
        }
    }

    /**
     * The sections' own screens (other jobs) stand in as empty fragments: the test follows where
     * the hub sends the user, and records which screen class the navigation asked for.
     */
    static final class SectionStandIns extends FragmentFactory {
        final List<String> opened = new ArrayList<>();
        final List<String> real;

        SectionStandIns(String... real) {
            // The dashboard, progress and About screens are always built for real, plus any class
            // names the caller passes.
            this.real = new ArrayList<>(Arrays.asList("DashboardFragment", "ProgressFragment", "AboutFragment"));
            this.real.addAll(Arrays.asList(real));
        }

        @Override
        public Fragment instantiate(ClassLoader classLoader, String className) {
            // Names are compared without their package, so
            // com.utils.antivirustoolkit.ui.progress.ProgressFragment matches ProgressFragment.
            if (real.contains(className.substring(className.lastIndexOf('.') + 1))) {
                return super.instantiate(classLoader, className);
            }
            // Every other screen is recorded in request order and replaced by an empty Fragment,
            // so none of that screen's own work runs.
            opened.add(className.substring(className.lastIndexOf('.') + 1));
            return new Fragment();
        }
    }

    /**
     * Taps the view and follows where the app goes until a section's screen shows; on the way,
     * the progress screen's step texts must come from the given array, change, and its percentage
     * climb to 100%.
     */
    private static List<String> route(MainActivity activity, View tapped, String progressSteps) {
        List<String> shown = new ArrayList<>();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.hostContainer);
        // Each destination is written as its label, plus :type when the arguments carry a type,
        // such as ProgressFragment:DEVICE_INFO.
        NavController.OnDestinationChangedListener listener = (controller, destination, args) -> shown.add(destination.getLabel()
                + (args != null && args.getString("type") != null ? ":" + args.getString("type") : ""));
        host.getNavController().addOnDestinationChangedListener(listener);
        shown.clear();
        ProgressTexts progress = new ProgressTexts();
        // false means only fragments directly in the host's child manager are watched, which is
        // where the progress screen is added.
        host.getChildFragmentManager().registerFragmentLifecycleCallbacks(progress, false);
        tapped.performClick();
        // Waits until neither the progress screen nor the dashboard shows, meaning the section's
        // screen is up; the extra runFor lets the last destination change and text updates arrive.
        Hub.until(() -> !(Hub.shown(activity) instanceof ProgressFragment) && !(Hub.shown(activity) instanceof DashboardFragment), 30000);
        Start.runFor(300);
        // The listener and callbacks come off before the next route, so records from different
        // taps never mix.
        host.getNavController().removeOnDestinationChangedListener(listener);
        host.getChildFragmentManager().unregisterFragmentLifecycleCallbacks(progress);
        if (progressSteps != null) {
            // The step array is looked up by resource name. Each recorded step must belong to it,
            // at least two different steps must have shown, more than five percentages must have
            // been recorded, and the last must be 100%.
            List<String> steps = Arrays.asList(activity.getResources().getStringArray(
                    activity.getResources().getIdentifier(progressSteps, "array", activity.getPackageName())));
            assertTrue(progress.steps + " not all in " + progressSteps, steps.containsAll(progress.steps));
            assertTrue(progressSteps + ": " + progress.steps, progress.steps.size() > 1);
            assertTrue(progress.percents.toString(), progress.percents.size() > 5);
            assertEquals("100%", progress.percents.get(progress.percents.size() - 1));
        }
        // Going back here lets the caller's next loadedDashboard find the dashboard.
        activity.navigateToDashboard();
        return shown;
    }

    @Test
    public void eachCardGoesWhereTheDashboardRoutesIt() {
        Hub.laterStart(true);
        MainActivity activity = Start.launch(null);
        DashboardFragment dashboard = loadedDashboard(activity);
        SectionStandIns screens = new SectionStandIns();
        // The factory goes on the dashboard's parent manager, the host's child manager that builds
        // each destination, before any card is tapped.
        dashboard.getParentFragmentManager().setFragmentFactory(screens);

        // Section card: {route, the progress screen's step texts}
        Map<String, String[]> routes = new LinkedHashMap<>();
        // Entry 0 is the route as the listener records it; entry 1 names the string array of
        // progress steps, or is null where no progress screen comes first. LinkedHashMap keeps
        // this order, which the opened list at the end depends on.
        routes.put("DEVICE_INFO", new String[]{"[ProgressFragment:DEVICE_INFO, InfoDeviceFragment]", "progress_steps_phone_info"});
        routes.put("SENSORS_CALIBRATION", new String[]{"[SensorCalibrationFragment]", null});
        routes.put("APP_MONITORING", new String[]{"[ProgressFragment:APP_MONITORING, BraroRaFragment]", "progress_steps_app_monitoring"});
        routes.put("ANTIVIRUS", new String[]{"[AntivirusFragment]", null});
        routes.put("DEVICE_MEMORY", new String[]{"[ProgressFragment:DEVICE_MEMORY, InfoMemoryFragment]", "progress_steps_memory"});
        routes.put("FILE_MANGER", new String[]{"[ProgressFragment:FILE_MANAGER, FileManagerFragment]", "progress_steps_phone_info"});
        routes.put("BATTERY_INFO", new String[]{"[ProgressFragment:BATTERY_INFO, InfoBatteryFragment]", "progress_steps_battery"});
        routes.put("WIFI_INFO", new String[]{"[ProgressFragment:WIFI_INFO, InfoWifiFragment]", "progress_steps_wifi"});
        routes.put("ABOUT", new String[]{"[AboutFragment]", null});
        for (Map.Entry<String, String[]> r : routes.entrySet()) {
            // The dashboard is looked up again each round, because route left it and came back,
            // and the shown instance can be a new one.
            dashboard = loadedDashboard(activity);
            assertEquals(r.getKey(), r.getValue()[0],
                    route(activity, card(dashboard, r.getKey()), r.getValue()[1]).toString());
        }
        // The two cards above the list and the scan button.
        dashboard = loadedDashboard(activity);
        assertEquals("[ProgressFragment:DEVICE_INFO, InfoDeviceFragment]",
                route(activity, dashboard.binding.bottomSheet.positiveButton, "progress_steps_phone_info").toString());
        dashboard = loadedDashboard(activity);
        assertEquals("[AntivirusFragment]", route(activity, dashboard.binding.bottomSheet.negativeButton, null).toString());
        dashboard = loadedDashboard(activity);
        assertEquals("[ProgressFragment:JUNK_SCAN, JunkFragment]",
                route(activity, dashboard.binding.scanButtonContainer, "progress_steps_junk_scan").toString());
        // Each destination is the screen class of its name.
        assertEquals("[InfoDeviceFragment, SensorCalibrationFragment, BraroRaFragment, AntivirusFragment, InfoMemoryFragment, "
                + "FileManagerFragment, InfoBatteryFragment, InfoWifiFragment, InfoDeviceFragment, AntivirusFragment, JunkFragment]",
                screens.opened.toString());
    }

    @Test
    public void backFromASectionTheSplashOpenedEndsOnTheDashboard() {
        // A widget's or a notification's DEVICE_INFO: the splash opens the section with nothing under it.
        Hub.laterStart(true);
        MainActivity activity = Start.launch("DEVICE_INFO");
        assertTrue(Start.screen(activity), Hub.on(activity, "InfoDeviceFragment", 10000));
        // The section's back button must reach the dashboard even though the splash opened the
        // section with nothing under it.
        Hub.shown(activity).requireView().findViewById(R.id.backBtn).performClick();
        loadedDashboard(activity);
    }

    @Test
    public void aLaterStartStaysOnTheDashboardUnlessTheSensorsFlowIsSwitchedOn() {
        // Never calibrated: the dashboard opens the calibration by itself only when the remote
        // config's on_start_sensors_flow_enabled says so.
        Hub.laterStart(true);
        // Without FIRST_CALIBRATION, calibration counts as never done; with the remote flag at its
        // cleared default, the dashboard must still be showing after the extra runFor.
        Hub.prefs().remove("FIRST_CALIBRATION").commit();
        MainActivity activity = Start.launch(null);
        loadedDashboard(activity);
        Start.runFor(2000);
        assertEquals("DashboardFragment", Start.screen(activity));
    }

    @Test
    public void withTheSensorsFlowOnTheFirstDashboardOpensTheCalibration() {
        // Set as a default, this value is what the app reads when no fetched value exists.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("on_start_sensors_flow_enabled", true));
        Hub.laterStart(true);
        Hub.prefs().remove("FIRST_CALIBRATION").commit();
        MainActivity activity = Start.launch(null);
        assertTrue(Start.screen(activity), Hub.on(activity, "SensorCalibrationFragment", 20000));
    }

    @Test
    public void theSensorCardCountsTheSensorsNotOk() {
        Hub.laterStart(true);
        MainActivity activity = Start.launch(null);
        DashboardFragment dashboard = loadedDashboard(activity);
        // The database comes through the dashboard's own view model, so the rows changed below are
        // the ones the card observes.
        DataBase db = ((app.data.AppRepository) dashboard.viewModel.repository.target).getDatabase();
        TextView count = countOf(dashboard);
        int notOk = notOk(db);
        // More than one sensor must start not OK, so after one passes, the card still shows a
        // positive count.
        assertTrue(notOk > 1);
        assertEquals(String.valueOf(notOk), count.getText().toString());

        // One sensor passes its calibration: the card counts one less.
        db.getOpenHelper().getWritableDatabase().execSQL("UPDATE sensors SET isOk = ? WHERE sensor = ?", new Object[]{1, "COMPASS"});
        // Writing through the open helper bypasses Room's DAOs, so refreshVersionsAsync is what
        // lets the invalidation tracker see the sensors table change and notify the card's
        // observers.
        db.getInvalidationTracker().refreshVersionsAsync();
        assertTrue(Hub.until(() -> String.valueOf(notOk - 1).equals(countOf((DashboardFragment) Hub.shown(activity)).getText().toString()), 5000));
        // Re-counting in the database confirms COMPASS was among the not-OK rows, so the drop on
        // the card comes from the data.
        assertEquals(notOk - 1, notOk(db));
    }

    private static TextView countOf(DashboardFragment dashboard) {
        View card = card(dashboard, "SENSORS_CALIBRATION");
        // The card's holder is a SectionViewHolder, and its binding's countText is the number
        // shown on the card.
        return ((SectionViewHolder) dashboard.binding.extraAction.recyclerView.getChildViewHolder(card)).binding.countText;
    }

    private static int notOk(DataBase db) {
        // A sensor counts as not OK when isOk is NULL or 0, so an unchecked sensor counts as well
        // as a failed one.
        try (Cursor c = db.query("SELECT COUNT(*) FROM sensors WHERE isOk IS NULL OR isOk = ?", new Object[]{0})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void theAutostartPromptShowsOnceADayAfterTheFirstCalibration() {
        // A maker with an autostart switch that is off.
        ShadowBuild.setBrand("xiaomi");
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.AppOpsManager.class))
                .setMode(10008, android.os.Process.myUid(), RuntimeEnvironment.getApplication().getPackageName(),
                        android.app.AppOpsManager.MODE_IGNORED);
        Hub.laterStart(true);
        MainActivity activity = Start.launch(null);
        DashboardFragment dashboard = loadedDashboard(activity);
        // The prompt is a PermissionDialog added to the dashboard's child manager under the tag
        // TAG.
        Fragment prompt = dashboard.getChildFragmentManager().findFragmentByTag("TAG");
        assertTrue(String.valueOf(prompt), prompt instanceof PermissionDialog);
        // The AUTOSTART preference holds when the prompt was shown; a value above zero shows it
        // was written on this showing.
        long shownAt = RuntimeEnvironment.getApplication().getSharedPreferences("settings_toolkit_av", 0).getLong("AUTOSTART", 0);
        assertTrue(shownAt > 0);

        // Its OK opens the maker's protected-apps prompt.
        prompt.requireView().findViewById(R.id.positiveButton).performClick();
        Start.runFor(500);
        // The maker's prompt is a platform AlertDialog, so the shadow's latest one is the dialog
        // to check.
        AlertDialog protectedApps = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(protectedApps.isShowing());
        assertTrue(String.valueOf(Shadows.shadowOf(protectedApps).getTitle()), String.valueOf(Shadows.shadowOf(protectedApps).getTitle()).endsWith("Protected Apps"));
        protectedApps.dismiss();

        // Back on the dashboard the same day: no second prompt.
        card(dashboard, "ABOUT").performClick();
        // The trip to About and back shows the dashboard again on the same day; no TAG fragment
        // may appear, and the activity must still be running.
        assertTrue(Hub.on(activity, "AboutFragment", 2000));
        activity.navigateToDashboard();
        dashboard = loadedDashboard(activity);
        assertNull(dashboard.getChildFragmentManager().findFragmentByTag("TAG"));
        assertFalse(activity.isFinishing());
    }
}
