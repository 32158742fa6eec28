/*
 * Runs the junk section against real files written into Robolectric's external storage folder: an
 * APK, a log, a temp file, an empty folder and a plain document that is no kind of junk. device
 * sets the preferences and grants that let the app go straight to its screens. Each test then
 * opens the junk screen by its JUNK action or from the dashboard, drives the categories, details
 * and cleaning by clicks, and checks which screens were shown and which files remain. Scans and
 * cleans run off the main thread, so waitFor alternates main-looper time with real sleeps. The
 * listener that openJunk adds records each destination in shown.
 */
package com.utils.antivirustoolkit.junk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.os.Environment;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.Start;
import com.utils.antivirustoolkit.ui.MainActivity;
import com.utils.antivirustoolkit.ui.dashboard.DashboardFragment;
import com.utils.antivirustoolkit.ui.junk.JunkFragment;
import com.utils.antivirustoolkit.ui.junk.details.JunkDetailsFragment;
import com.utils.antivirustoolkit.ui.junk.success.JunkSuccessFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The junk scan from the JUNK action, its categories and details, and the clean through progress to success. */
@RunWith(RobolectricTestRunner.class)
public class JunkTest {
    /**
     * The files whose existence each test checks after cleaning; device creates them again before
     * every test.
     */
    File apk, log, temp, emptyFolder, other;
    /**
     * Destination labels in the order navigation reached them, with the progress screen's type
     * argument appended.
     */
    final List<String> shown = new ArrayList<>();

    @Before
    public void device() throws Exception {
        // A later start, the policy agreed, all-files access and usage access granted (the host gives the media store).
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the flags are in place before the activity launches and
        // reads them.
        app.getSharedPreferences("settings_toolkit_av", 0).edit()
                .putBoolean("FIRST_START", false).putBoolean("FIRST_CALIBRATION", false).putBoolean("ALREADY_AGREED_1", true).commit();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Usage access is an app op, not a permission, so it is set on the shadowed AppOpsManager
        // for this app's uid and package.
        Shadows.shadowOf(app.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        File root = Environment.getExternalStorageDirectory();
        // Files are filled with zero bytes of exact sizes, 3000, 2000 and 1000, so the amount
        // removed can be summed in the checks.
        apk = write(new File(root, "Download/old.apk"), 3000);
        log = write(new File(root, "logs/app.log"), 2000);
        temp = write(new File(root, "scratch.tmp"), 1000);
        emptyFolder = new File(root, "Leftover");
        // mkdirs returns false if it made no folder, so the test stops here rather than scanning a
        // folder it did not create.
        assertTrue(emptyFolder.mkdirs());
        // The plain document lies outside every junk kind; every test expects it to remain.
        other = write(new File(root, "Documents/notes.txt"), 500);
    }

    @Test
    public void theJunkScreenListsEachCategoryAndCleansTheSelectedFiles() {
        MainActivity activity = openJunk();
        List<String> categories = texts(((JunkFragment) current(activity)).binding.junkRecycler, R.id.name);
        // containsAll lets extra categories appear without failing the test.
        assertTrue(categories.toString(), categories.containsAll(List.of("APK", "Logs", "Temp", "Usage", "Empty folders")));
        // The other file is junk of no kind: the usage category stays empty.
        assertEquals(List.of(), ((java.util.Map<?, ?>) activity.getViewModel().junkMap.getValue()).get(app.model.JunkType.USAGE));

        // Each category's detail list names only its own file; back returns to the category list
        // before the next one is opened.
        assertEquals(List.of("old.apk"), openCategory(activity, "APK"));
        back(activity);
        assertEquals(List.of("scratch.tmp"), openCategory(activity, "Temp"));
        back(activity);
        assertEquals(List.of("Leftover"), openCategory(activity, "Empty folders"));
        back(activity);
        assertEquals(List.of("app.log"), openCategory(activity, "Logs"));

        JunkDetailsFragment details = (JunkDetailsFragment) current(activity);
        // Selects only the first row, app.log, so the clear button removes just that file.
        rows(details.binding.junkList).get(0).performClick();
        Start.runFor(500);
        details.binding.clearButton.performClick();
        // The progress screen stays up for some time; 11 s of looper time is what the test allows
        // before the success screen must be shown.
        Start.runFor(11000);
        assertEquals(List.of("JunkDetailsFragment", "ProgressFragment JUNK_CLEAN", "JunkSuccessFragment"), shown.subList(shown.size() - 3, shown.size()));
        JunkSuccessFragment success = (JunkSuccessFragment) current(activity);
        // The results come from the clean thread, so the list is read only once they exist and the
        // rows have had time to bind.
        waitFor(() -> !success.getResults().isEmpty());
        Start.runFor(500);
        assertEquals(List.of("app.log"), texts(success.binding.junkResultList, R.id.name));

        // Only the selected log is removed; the other junk that was found stays.
        assertFalse(log.exists());
        assertTrue(apk.exists() && temp.exists() && emptyFolder.exists() && other.exists());
    }

    @Test
    public void cleanAllRemovesTheJunkFoundButNotOtherFilesAndNotAFolderFilledMeanwhile() throws Exception {
        MainActivity activity = openJunk();
        // Puts a file in the folder the scan recorded as empty, after the scan and before the
        // clean.
        write(new File(emptyFolder, "new.txt"), 10);
        ((JunkFragment) current(activity)).binding.clearAll.performClick();
        Start.runFor(11500);
        assertEquals(List.of("JunkFragment", "ProgressFragment JUNK_CLEAN", "JunkSuccessFragment"), shown.subList(shown.size() - 3, shown.size()));
        JunkSuccessFragment success = (JunkSuccessFragment) current(activity);
        waitFor(() -> !success.getResults().isEmpty());

        // Clean all removes every file that was found as junk.
        assertFalse(apk.exists() || log.exists() || temp.exists());
        assertTrue(other.exists());
        // Empty when scanned, no longer empty when cleaned: kept.
        assertTrue(emptyFolder.exists());
    }

    @Test
    public void afterACleanTheSameDayTheJunkScreenShowsNoCardSizes() {
        MainActivity activity = openJunk();
        // Before a clean, the card (JunkResultsHandler) holds a size of 3 to 70 MB.
        long card = ((Number) activity.getViewModel().batteryLevel.getValue()).longValue();
        assertTrue(String.valueOf(card), card >= 3_000_000L && card <= 70_000_000L);
        ((JunkFragment) current(activity)).binding.clearAll.performClick();
        Start.runFor(11500);
        JunkSuccessFragment success = (JunkSuccessFragment) current(activity);
        waitFor(() -> !success.getResults().isEmpty());
        // The clean stores its time under LAST_JUNK_CLEAN; a time within a minute of now counts as
        // just done.
        long last = RuntimeEnvironment.getApplication().getSharedPreferences("settings_toolkit_av", 0).getLong("LAST_JUNK_CLEAN", 0);
        assertTrue(Math.abs(System.currentTimeMillis() - last) < 60_000);
        // The success screen shows the card's size plus the bytes removed.
        Start.runFor(500);
        // 6000 is the three files removed: 3000 + 2000 + 1000 bytes added to the card's size.
        assertEquals(app.util.AppUtils.formatBytes(card + 6000), success.binding.size.getText().toString());

        // A new junk scan the same day (from a recommendation): no card, so the emptied categories show 0.
        success.binding.doneButton.performClick();
        Start.runFor(3000);
        assertEquals("DashboardFragment", Start.screen(activity));
        int[] scans = {0};
        // observeForever delivers the current value at once, so the count starts at 1 and reaching
        // 2 means the new scan has answered.
        activity.getViewModel().junkMap.observeForever(map -> scans[0]++);
        activity.onRecommendationClick(app.model.AppSectionState.JUNK);
        Start.runFor(16000);
        assertEquals("JunkFragment", Start.screen(activity));
        waitFor(() -> scans[0] == 2);
        Start.runFor(500);
        // After a clean the same day, the card size is expected to be 0.
        assertEquals(0L, ((Number) activity.getViewModel().batteryLevel.getValue()).longValue());
        RecyclerView categories = ((JunkFragment) current(activity)).binding.junkRecycler;
        List<String> names = texts(categories, R.id.name);
        // The size texts line up by position with the names, so the APK row's size is found at the
        // APK name's index.
        assertEquals(app.util.AppUtils.formatBytes(0), texts(categories, R.id.size).get(names.indexOf("APK")));
    }

    @Test
    public void theJunkScreensBackReturnsToTheDashboardItWasOpenedFrom() {
        // A null action opens the app's default start, which should reach the dashboard after
        // eight seconds.
        MainActivity activity = Start.launch(null);
        Start.runFor(8000);
        ((DashboardFragment) current(activity)).binding.scanButtonContainer.performClick();
        Start.runFor(15000);
        assertEquals("JunkFragment", Start.screen(activity));
        ((JunkFragment) current(activity)).binding.getRoot().findViewById(R.id.backBtn).performClick();
        Start.runFor(3000);
        assertEquals("DashboardFragment", Start.screen(activity));
    }

    /** Opens the junk section by its shortcut action and waits for the scan's result on the screen. */
    MainActivity openJunk() {
        // The listener is added straight after launch, before runFor drives the looper, so the
        // navigation that follows is recorded.
        MainActivity activity = Start.launch("JUNK");
        ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.hostContainer)).getNavController()
                .addOnDestinationChangedListener((controller, destination, arguments) -> shown.add(destination.getLabel()
                        + (arguments != null && arguments.getString("type") != null && destination.getId() == R.id.progressFragment ? " " + arguments.getString("type") : "")));
        Start.runFor(8000);
        assertEquals("JunkFragment", Start.screen(activity));
        // The scan answers on another thread; junkMap stays null until it does.
        waitFor(() -> activity.getViewModel().junkMap.getValue() != null);
        Start.runFor(500);
        return activity;
    }

    /**
     * Clicks the junkItem view of the row whose name matches; with no match the screen stays as it
     * is and the JunkDetailsFragment assertion fails.
     */
    List<String> openCategory(MainActivity activity, String name) {
        RecyclerView categories = ((JunkFragment) current(activity)).binding.junkRecycler;
        for (View row : rows(categories))
            if (name.equals(((TextView) row.findViewById(R.id.name)).getText().toString())) row.findViewById(R.id.junkItem).performClick();
        Start.runFor(1000);
        assertEquals("JunkDetailsFragment", Start.screen(activity));
        return texts(((JunkDetailsFragment) current(activity)).binding.junkList, R.id.name);
    }

    void back(MainActivity activity) {
        ((JunkDetailsFragment) current(activity)).binding.backButton.performClick();
        Start.runFor(1000);
    }

    /**
     * The same lookup as InfoScreens.shown: the primary navigation fragment of the host
     * container's child manager.
     */
    static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.hostContainer).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Only the list's laid-out children are returned, so rows scrolled out of view are missing.
     */
    static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    static List<String> texts(ViewGroup list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return texts;
    }

    /** The scan and the clean run on other threads: run the main looper until they have answered. */
    static void waitFor(BooleanSupplier done) {
        // A 30-second wall-clock limit, after which the test fails.
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            // runFor lets work posted to the main looper run, and the sleep gives background
            // threads real time.
            Start.runFor(10);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Creates the parent folders and writes size zero bytes, replacing any earlier file.
     */
    static File write(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }
}
