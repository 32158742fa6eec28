/*
 * Drives the apps-monitoring screens under Robolectric on a simulated device. installApps
 * registers five packages with their sizes, requested and granted permissions, all-files access
 * and foreground time. Each test then launches MainActivity through the APP_MONITORING intent,
 * waits for the list, sorts, filters, taps, rotates or goes back, and reads the shown texts. Two
 * of the five are system packages that the list must leave out. The helpers find rows by their
 * texts, so the assertions rest on names and formatted sizes, not on row positions.
 */
package app.brarora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AppDetailsBindingBase;
import app.filter.AppsSortDialogFragment;
import app.filter.FilterDialogFragment;
import com.google.android.material.chip.ChipGroup;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.Start;
import com.utils.antivirustoolkit.ui.MainActivity;
import com.utils.antivirustoolkit.ui.apps_monitoring.BraroRaFragment;
import com.utils.antivirustoolkit.ui.apps_monitoring.details.BraroRaDetailsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The installed-apps list (sort, permission filter) and one app's details, with apps installed in the run. */
@RunWith(RobolectricTestRunner.class)
public class AppsMonitoringTest {
    /**
     * Byte and millisecond units for the sizes and foreground times given to install.
     */
    private static final long MB = 1024 * 1024;
    private static final long MINUTE = 60_000;
    /**
     * The user apps in A-Z order, which is the list's default order as the first test asserts;
     * ours narrows shown names down to these.
     */
    private static final List<String> USER_APPS = Arrays.asList("Alpha Notes", "Bravo Camera", "Charlie Maps");

    /**
     * Runs before each test, so every test starts with the same five packages and with the app's
     * own usage and all-files access granted.
     */
    @Before
    public void installApps() {
        Context context = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
        // Usage access (and all-files access) for the app itself, checked as MainActivity checks them.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Alpha: 48 MB of code plus data, 10 minutes a day, and its one permission granted.
        install("com.example.alpha", "Alpha Notes", 0, 10101, 40 * MB, 8 * MB, 2 * MB, 10 * MINUTE,
                new String[]{"android.permission.READ_CONTACTS"}, true);
        // Bravo: 19 MB, the longest daily use, and both permissions granted, which makes it the
        // only listed app that holds the camera.
        install("com.example.bravo", "Bravo Camera", 0, 10102, 15 * MB, 4 * MB, 1 * MB, 30 * MINUTE,
                new String[]{"android.permission.CAMERA", "android.permission.INTERNET"}, true, true);
        // Charlie: the largest at 115 MB, with the camera refused and location granted, which
        // keeps it out of the camera filter.
        install("com.example.charlie", "Charlie Maps", 0, 10103, 100 * MB, 15 * MB, 5 * MB, 5 * MINUTE,
                new String[]{"android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION"}, false, true);
        // A system app that holds the camera, so the filter test shows that filtering never brings
        // an unlisted app back.
        install("com.example.clock", "System Clock", ApplicationInfo.FLAG_SYSTEM, 1001, 5 * MB, 1 * MB, 0, MINUTE,
                new String[]{"android.permission.CAMERA"}, true);
        // An updated system app; the list leaves it out as well.
        install("com.example.dialer", "Updated Dialer", ApplicationInfo.FLAG_UPDATED_SYSTEM_APP, 1002, 5 * MB, 1 * MB, 0, MINUTE,
                new String[]{"android.permission.CAMERA"}, true);
    }

    @Test
    public void theListShowsUserAppsByNameAndLeavesSystemAppsOut() {
        BraroRaFragment screen = openAppsScreen();
        List<String> shown = rowNames(screen);
        // Compares only the user apps, in the order shown.
        assertEquals(USER_APPS, ours(shown));
        // The message is the whole shown list, so a failure reports what appeared.
        assertFalse(shown.toString(), shown.contains("System Clock") || shown.contains("Updated Dialer"));
        // Alpha's 40 MB of code and 8 MB of data, which already hold its 2 MB of cache.
        assertTrue(rowText(screen, "Alpha Notes"), rowText(screen, "Alpha Notes").contains("48 MB"));
    }

    @Test
    public void theSortSheetOrdersByNameAndByStorage() {
        BraroRaFragment screen = openAppsScreen();
        // Z-A reverses the name order.
        pickSort(screen, R.string.apps_sort_za);
        assertEquals(Arrays.asList("Charlie Maps", "Bravo Camera", "Alpha Notes"), ours(rowNames(screen)));
        // Largest storage first, from code plus data: Charlie 115 MB, Alpha 48 MB, Bravo 19 MB.
        pickSort(screen, R.string.apps_sort_storage_max_min);
        assertEquals(Arrays.asList("Charlie Maps", "Alpha Notes", "Bravo Camera"), ours(rowNames(screen)));
        // Smallest first: the same sums in reverse.
        pickSort(screen, R.string.apps_sort_storage_min_max);
        assertEquals(Arrays.asList("Bravo Camera", "Alpha Notes", "Charlie Maps"), ours(rowNames(screen)));
    }

    @Test
    public void aPermissionFilterKeepsOnlyTheAppsHoldingIt() {
        BraroRaFragment screen = openAppsScreen();
        // Opens the permission sheet; the run lets its dialog come up before it is looked up by
        // its tag.
        screen.binding.filterButton.performClick();
        Start.runFor(500);
        FilterDialogFragment sheet = (FilterDialogFragment) screen.getChildFragmentManager().findFragmentByTag("PermissionFragment");
        // Charlie asks for the camera but holds it not; the system clock holds it but is not listed.
        tapRow(sheet.binding.listView, context().getString(R.string.apps_filter_camera));
        // Applies the chosen filter.
        sheet.binding.actionButton.performClick();
        Start.runFor(500);
        assertEquals(Arrays.asList("Bravo Camera"), rowNames(screen));
        // The count follows the filtered list, not all user apps.
        assertEquals("1", screen.binding.countText.getText().toString());
    }

    @Test
    public void aRowOpensThatAppsDetailsWhoseUninstallAsksToDeleteIt() {
        BraroRaFragment screen = openAppsScreen();
        // Tapping a row navigates to that package's details.
        tapRow(screen.binding.recyclerView, "Bravo Camera");
        Start.runFor(1000);
        MainActivity activity = (MainActivity) screen.requireActivity();
        assertEquals("BraroRaDetailsFragment", Start.screen(activity));
        BraroRaDetailsFragment details = (BraroRaDetailsFragment) current(activity);
        AppDetailsBindingBase view = details.binding;
        assertEquals("Bravo Camera", view.appName.getText().toString());
        // Day, week and month foreground times: 30 minutes, then six times that (180) and twenty
        // times that (600), as install registered them.
        assertEquals(Arrays.asList("30m 0s", "3h 0m", "10h 0m"), Arrays.asList(view.timeUsageCard.firstValue.getText().toString(),
                view.timeUsageCard.secondValue.getText().toString(), view.timeUsageCard.thirdValue.getText().toString()));
        // Bravo's code, data and cache bytes, as install gave them.
        assertEquals(Arrays.asList("15 MB", "4 MB", "1 MB"), Arrays.asList(view.storageUsageCard.firstValue.getText().toString(),
                view.storageUsageCard.secondValue.getText().toString(), view.storageUsageCard.thirdValue.getText().toString()));
        // Camera and internet granted, all-files and media access not.
        assertEquals("Permissions 2/4", view.permissionsCount.getText().toString());
        assertEquals(Arrays.asList("CAMERA", "INTERNET"), chipTexts(view.permissionChips));

        // The third action starts the system delete activity for the package URI; it removes
        // nothing itself.
        view.thirdActionButton.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, sent.getAction());
        assertEquals("package:com.example.bravo", sent.getDataString());
    }

    @Test
    public void turningThePhoneWithASheetOpenClosesItAndTheNewListGetsTheLoads() {
        // Built through a controller instead of openAppsScreen, because recreate needs the
        // controller.
        ActivityController<MainActivity> controller = Start.controller(new Intent("APP_MONITORING"));
        // One round per sheet; the second round runs on the screen that the first recreate left.
        for (String sheet : new String[]{"SortByFragment", "PermissionFragment"}) {
            await(() -> current(controller.get()) instanceof BraroRaFragment);
            BraroRaFragment screen = (BraroRaFragment) current(controller.get());
            // The list must finish loading before a sheet is opened.
            await(() -> screen.appsAdapter != null && screen.binding.loadingView.getVisibility() == View.GONE);
            (sheet.equals("SortByFragment") ? screen.binding.sortButton : screen.binding.filterButton).performClick();
            Start.runFor(500);
            assertNotNull(screen.getChildFragmentManager().findFragmentByTag(sheet));
            // Like a rotation, recreate destroys the activity and its fragments and builds new
            // ones.
            controller.recreate();
            // Waits for a new fragment instance, not the old one still held in screen.
            await(() -> current(controller.get()) instanceof BraroRaFragment && current(controller.get()) != screen);
            BraroRaFragment turned = (BraroRaFragment) current(controller.get());
            Start.runFor(500);
            // The sheet does not come back after recreation.
            assertNull(turned.getChildFragmentManager().findFragmentByTag(sheet));
            // The apps collector, kept in the view model, reports a load to the list now shown.
            assertSame(turned, turned.viewModel.getAppManager().listener);
            // The new list reloads the same apps.
            assertEquals(USER_APPS, ours(rowNames(turned)));
        }
    }

    @Test
    public void theBackButtonLeavesForTheDashboard() {
        BraroRaFragment screen = openAppsScreen();
        MainActivity activity = (MainActivity) screen.requireActivity();
        screen.binding.backButton.performClick();
        Start.runFor(1000);
        // Back lands on the dashboard.
        assertEquals("DashboardFragment", Start.screen(activity));
    }

    // --- the run's device: installed packages with their sizes, permissions and usage ---

    private static void install(String pkg, String label, int flags, int uid, long appBytes, long dataBytes, long cacheBytes,
                                long dayForeground, String[] permissions, boolean... granted) {
        // Registers one package. granted needs at least one flag per requested permission, or the
        // flag loop throws. flags decides whether the package is a system app, and uid keys its
        // app-ops entry.
        Context context = RuntimeEnvironment.getApplication();
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = pkg;
        info.nonLocalizedLabel = label;
        info.flags = flags;
        info.uid = uid;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = pkg;
        packageInfo.applicationInfo = info;
        packageInfo.requestedPermissions = permissions;
        packageInfo.requestedPermissionsFlags = new int[permissions.length];
        // Each requested permission is marked granted, or left at 0, by the granted flag at the
        // same index.
        for (int i = 0; i < permissions.length; i++)
            packageInfo.requestedPermissionsFlags[i] = granted[i] ? PackageInfo.REQUESTED_PERMISSION_GRANTED : 0;
        shadowOf(context.getPackageManager()).installPackage(packageInfo);
        // Gives each package a plain colour icon.
        shadowOf(context.getPackageManager()).setApplicationIcon(pkg, new ColorDrawable(0xFF00AA55));
        // All-files access refused, as for an app the user never allowed it.
        shadowOf(context.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, pkg, AppOpsManager.MODE_IGNORED);

        // StorageStats is built by reflection with its code, data and cache fields set directly,
        // then filed under the default volume for the test's user.
        StorageStats stats = ReflectionHelpers.callConstructor(StorageStats.class);
        ReflectionHelpers.setField(stats, "codeBytes", appBytes);
        ReflectionHelpers.setField(stats, "dataBytes", dataBytes);
        ReflectionHelpers.setField(stats, "cacheBytes", cacheBytes);
        shadowOf(context.getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle(), stats);

        // Foreground time: a day's, six times that in the week, twenty times in the month.
        UsageStatsManager usage = context.getSystemService(UsageStatsManager.class);
        // With 30 minutes a day this gives 30, 180 and 600 minutes.
        long[] times = {dayForeground, dayForeground * 6, dayForeground * 20};
        int[] intervals = {UsageStatsManager.INTERVAL_DAILY, UsageStatsManager.INTERVAL_WEEKLY, UsageStatsManager.INTERVAL_MONTHLY};
        // One usage record per interval, spanning 0 to Long.MAX_VALUE so that any queried range
        // includes it.
        for (int i = 0; i < 3; i++)
            shadowOf(usage).addUsageStats(intervals[i], UsageStatsBuilder.newBuilder().setPackageName(pkg)
                    .setFirstTimeStamp(0).setLastTimeStamp(Long.MAX_VALUE).setTotalTimeInForeground(times[i]).build());
    }

    // --- the user's steps ---

    /** Starts the app as the apps-monitoring shortcut does and waits until the list is loaded. */
    private static BraroRaFragment openAppsScreen() {
        MainActivity activity = Start.launch("APP_MONITORING");
        await(() -> current(activity) instanceof BraroRaFragment);
        BraroRaFragment screen = (BraroRaFragment) current(activity);
        // The list loads on the IO dispatcher, a real thread: give it real time.
        await(() -> screen.appsAdapter != null && screen.binding.loadingView.getVisibility() == View.GONE);
        // A further run after the load, before any rows are read.
        Start.runFor(500);
        return screen;
    }

    private static void pickSort(BraroRaFragment screen, int label) {
        screen.binding.sortButton.performClick();
        Start.runFor(500);
        // The sort sheet is found by its tag once the short run has let it show.
        AppsSortDialogFragment sheet = (AppsSortDialogFragment) screen.getChildFragmentManager().findFragmentByTag("SortByFragment");
        // Taps the option that shows the label's string.
        tapRow(sheet.binding.filterRecycler, context().getString(label));
        Start.runFor(500);
    }

    /** Taps the list row that shows the text. */
    private static void tapRow(RecyclerView list, String text) {
        // Searches only attached children and clicks the first row whose texts include the text.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                row.performClick();
                return;
            }
        }
        // The error lists every text in the list, to show what was there instead.
        throw new AssertionError("no row shows " + text + " in " + texts(list));
    }

    /** All the texts of the list row that shows the app's name. */
    private static String rowText(BraroRaFragment screen, String name) {
        RecyclerView list = screen.binding.recyclerView;
        // Returns the texts of the first row holding the name as one list string; the 48 MB check
        // searches that string.
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(name)) return texts(list.getChildAt(i)).toString();
        throw new AssertionError("no row shows " + name);
    }

    /** App names in the order the list shows them. */
    private static List<String> rowNames(BraroRaFragment screen) {
        RecyclerView list = screen.binding.recyclerView;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            // Only app rows count; any other holder in the list is skipped.
            if (holder instanceof AppViewHolder) names.add(((AppViewHolder) holder).binding.name.getText().toString());
        }
        return names;
    }

    private static List<String> ours(List<String> names) {
        List<String> kept = new ArrayList<>(names);
        // retainAll keeps the shown order and drops the name of any other package the list shows.
        kept.retainAll(USER_APPS);
        return kept;
    }

    private static List<String> chipTexts(ChipGroup chips) {
        List<String> texts = new ArrayList<>();
        // Each chip's text, in chip order.
        for (int i = 0; i < chips.getChildCount(); i++) texts.add(((TextView) chips.getChildAt(i)).getText().toString());
        return texts;
    }

    /**
     * Collects texts depth-first: the view's own text first, then its children's, in order.
     */
    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) found.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                found.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
        return found;
    }

    private static Fragment current(MainActivity activity) {
        // The screen shown is the primary navigation fragment inside the hostContainer fragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.hostContainer).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static void await(BooleanSupplier done) {
        // A deadline of 20 seconds of real time.
        long end = System.nanoTime() + 20_000_000_000L;
        // Until the condition holds, sleeps 20 ms so the IO thread can run, then calls
        // Start.runFor(20) on the test thread.
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > end) throw new AssertionError("the apps screen did not load");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
            Start.runFor(20);
        }
    }
}
