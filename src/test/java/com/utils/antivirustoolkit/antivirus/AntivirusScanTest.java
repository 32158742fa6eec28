/*
 * Runs antivirus scans through MainActivity started with the ANTIVIRUS action, against
 * CloudScanServer serving on the device, then inspects the result screen's adapters and views.
 * Helpers write consent and app-op grants and install packages whose APK bytes give a known MD5.
 * Because the scan runs on its own threads, the helpers pump the main looper with real sleeps in
 * between. The tests cover quick and deep scan results, a stopped server, the upload job's
 * interest list, cached verdicts, demo mode and the danger level derived from LAST_AV_SCAN.
 */
package com.utils.antivirustoolkit.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.trustlook.sdk.job.TlJobService;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.Start;
import com.utils.antivirustoolkit.ui.MainActivity;
import com.utils.antivirustoolkit.ui.antivirus.AntivirusFragment;
import com.utils.antivirustoolkit.ui.antivirus.progress.AntivirusProgressFragment;
import com.utils.antivirustoolkit.ui.antivirus.result.AntivirusResultFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.scan.AppInfo;
import app.scan2.ScanItemWrapper;
import cloudscan.CloudScanServer;
import common.FragmentState;
import task.ScanTask;

/** The antivirus scans against the local cloud-scan stand-in, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class AntivirusScanTest {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The policy agreed and storage and usage access granted, as the permission screens leave them. */
    private static void agreedAndGranted() {
        // FIRST_START false skips the intro and ALREADY_AGREED_1 true marks the policy as
        // accepted. Both are committed before launch, so the activity reads them at start.
        app().getSharedPreferences("settings_toolkit_av", 0).edit()
                .putBoolean("FIRST_START", false).putBoolean("ALREADY_AGREED_1", true).commit();
        AppOpsManager ops = (AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE);
        // Both app ops are set to MODE_ALLOWED, so no permission screen stands between the
        // ANTIVIRUS action and the antivirus screen.
        for (String op : new String[]{AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, AppOpsManager.OPSTR_GET_USAGE_STATS})
            Shadows.shadowOf(ops).setMode(op, Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /** Installs a user app whose APK holds the given bytes; returns the APK's MD5. */
    private static String install(String packageName, String label, String apkText) throws Exception {
        // The APK is a small text file under the app's files dir. sourceDir and publicSourceDir
        // both point at it, so anything that hashes the installed APK hashes exactly apkText.
        File dir = new File(app().getFilesDir(), "apps/" + packageName);
        dir.mkdirs();
        File apk = new File(dir, "base.apk");
        Files.write(apk.toPath(), apkText.getBytes(StandardCharsets.UTF_8));
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = 1;
        info.versionName = "1.0";
        // The signature bytes include the package name, so each installed app gets a different
        // certificate.
        info.signatures = new Signature[]{new Signature(("cert of " + packageName).getBytes(StandardCharsets.UTF_8))};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.publicSourceDir = apk.getPath();
        info.applicationInfo.nonLocalizedLabel = label;
        Shadows.shadowOf(app().getPackageManager()).installPackage(info);
        // The hash is taken over the same bytes written to base.apk and turned to hex with
        // ScanTask.toHex. Callers compare it with the server's bad list and with the upload queue.
        return ScanTask.toHex(MessageDigest.getInstance("MD5").digest(apkText.getBytes(StandardCharsets.UTF_8)));
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.hostContainer)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Runs the looper until the condition holds, for at most 60 s. The scan itself runs on real threads, so the
     * simulated clock goes no faster than real time: the progress screen's timeout must not beat the scan.
     */
    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // On timeout the loop just ends without failing. Callers assert afterwards, so a condition
        // that never holds fails in the caller's own assertion.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Start.runFor(20);
            Thread.sleep(20);
        }
    }

    /** Runs the looper until the screen shows. */
    private static void runUntil(MainActivity activity, String screen) throws InterruptedException {
        runUntil(() -> Start.screen(activity).equals(screen));
        // After a timed-out wait, this assertion reports which screen was shown instead.
        assertEquals(screen, Start.screen(activity));
    }

    /** Opens the antivirus screen from the ANTIVIRUS shortcut action, as a user does. */
    private static AntivirusFragment openAntivirus(MainActivity activity) throws InterruptedException {
        // Waits for the label before casting. A launch that lands on another screen fails in
        // runUntil's assertion rather than with a ClassCastException.
        runUntil(activity, "AntivirusFragment");
        return (AntivirusFragment) shown(activity);
    }

    private static List<String> texts(View view, List<String> into) {
        // Walks the view tree depth-first and adds each TextView's text, including empty or hidden
        // ones. It returns the same list, so a call can both fill and hand back a new list.
        if (view instanceof TextView) into.add(String.valueOf(((TextView) view).getText()));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        return into;
    }

    @Test
    public void quickScanListsTheBadPackageOnlyAndOpensItsSettings() throws Exception {
        agreedAndGranted();
        // Two ordinary apps and one whose MD5 the server lists as bad, with score 9 and a virus
        // name.
        install("org.example.notes", "Notes", "notes apk");
        install("org.example.weather", "Weather", "weather apk");
        CloudScanServer.listAsBad(install("org.example.flashlight", "Flashlight", "flashlight apk with a payload"), 9, "Android.Trojan.Test");
        MainActivity activity = Start.launch("ANTIVIRUS");
        // footerContainer starts the scan that installed apps are checked by here; the deep scan
        // test clicks contentContainer instead.
        openAntivirus(activity).binding.footerContainer.performClick();
        runUntil(activity, "AntivirusResultFragment");
        // The extra 1.5 s lets the RecyclerView lay out its rows before their child views are
        // read.
        Start.runFor(1500);

        AntivirusResultFragment result = (AntivirusResultFragment) shown(activity);
        RecyclerView threats = result.binding.resultResultList;
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < threats.getChildCount(); i++) texts(threats.getChildAt(i), rows);
        assertTrue(rows.toString(), rows.contains("Flashlight"));
        // Notes and Weather must be absent: the result list holds only packages with a bad
        // verdict.
        assertFalse(rows.toString(), rows.contains("Notes") || rows.contains("Weather"));
        assertEquals("Strange Activity Detected", result.binding.textStatus.getText().toString());
        List<String> statistics = texts(result.binding.statisticResultList, new ArrayList<>());
        // containsAll ignores order, so this checks that the labels and counts appear, with 3 apps
        // in total and 1 malware. It does not check that each count sits beside its label.
        assertTrue(statistics.toString(), statistics.containsAll(List.of("Total", "3", "Malware", "1")));

        // Clicking the threat row must request the system app-details settings for that package.
        // The shadow application records the intent instead of starting it.
        threats.getChildAt(0).performClick();
        Intent settings = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:org.example.flashlight", settings.getDataString());

        // The next visit shows the level the finished scan's LAST_AV_SCAN gives: scanned today.
        MainActivity again = Start.launch("ANTIVIRUS");
        assertEquals(app().getString(R.string.antivirus_danger_level_low), levelText(openAntivirus(again)));
    }

    private static String levelText(AntivirusFragment fragment) {
        // The binding is cast to AntivirusLevelBinding, which holds levelText; a binding of
        // another layout fails here with a ClassCastException.
        return ((app.databinding.AntivirusLevelBinding) fragment.binding).levelText.getText().toString();
    }

    @Test
    public void deepScanFlagsAnApkOnStorageHoldingTheEicarString() throws Exception {
        agreedAndGranted();
        install("org.example.notes", "Notes", "notes apk");
        // The file goes under the external storage that Start mounts, so HostMediaStore adds it on
        // its next query.
        File download = new File(Environment.getExternalStorageDirectory(), "Download");
        download.mkdirs();
        File eicar = new File(download, "game-setup.apk");
        // game-setup.apk embeds the EICAR test string from FragmentState between other text.
        // holiday.apk holds none, so exactly one storage file should be flagged.
        Files.write(eicar.toPath(), ("PK\3\4 header " + FragmentState.getEicarSignature() + " trailer").getBytes(StandardCharsets.US_ASCII));
        Files.write(new File(download, "holiday.apk").toPath(), "an ordinary archive".getBytes(StandardCharsets.US_ASCII));
        MainActivity activity = Start.launch("ANTIVIRUS");
        openAntivirus(activity).binding.contentContainer.performClick();
        runUntil(activity, "AntivirusResultFragment");
        Start.runFor(1500);

        AntivirusResultFragment result = (AntivirusResultFragment) shown(activity);
        List<String> flagged = new ArrayList<>();
        // Each adapter item wraps an AppInfo. A row is described by score, virus name and path,
        // using filePath when set and apkPath otherwise.
        for (Object row : result.resultAdapter.items) {
            AppInfo info = ((ScanItemWrapper) row).item;
            flagged.add(info.score + " " + info.virusName + " " + (info.filePath != null ? info.filePath : info.apkPath));
        }
        // Only the storage file may appear, with score 8. The installed Notes package and
        // holiday.apk must be absent.
        assertEquals(List.of("8 EICAR-Test-File (not a virus) " + eicar.getPath()), flagged);
        // each score counts in one category, so the categories add up to the total
        int categories = 0;
        // Item 0 holds the total, and each later item holds one category with its count as a
        // string in the second slot. For a total of "2", the category counts must sum to 2.
        for (Object row : result.items.subList(1, result.items.size()))
            categories += Integer.parseInt((String) ((kotlin.Pair<?, ?>) row).getSecond());
        assertEquals(result.items.toString(), ((kotlin.Pair<?, ?>) result.items.get(0)).getSecond(), String.valueOf(categories));
    }

    @Test
    public void withTheServiceStoppedTheScanEndsOnTheErrorDialog() throws Exception {
        agreedAndGranted();
        install("org.example.notes", "Notes", "notes apk");
        MainActivity activity = Start.launch("ANTIVIRUS");
        AntivirusFragment antivirus = openAntivirus(activity);
        // The server stops after the antivirus screen has opened but before the click, so it is
        // the scan that meets the failure.
        CloudScanServer.stop();
        List<String> shownScreens = new ArrayList<>();
        androidx.navigation.Navigation.findNavController(activity, R.id.hostContainer)
                .addOnDestinationChangedListener((c, d, args) -> shownScreens.add(String.valueOf(d.getLabel())));
        antivirus.binding.footerContainer.performClick();
        // Once the scan has started on its own threads, it posts its errors and what it has before the looper goes on.
        runUntil(() -> shownScreens.size() > 2 || shown(activity) instanceof AntivirusProgressFragment
                && ((AntivirusProgressFragment) shown(activity)).adClient != null);
        // The real sleep runs without pumping the looper, so the scan threads' posts queue up
        // before any of them runs.
        Thread.sleep(3000);
        // lastIndexOf at 1 or more means AntivirusFragment was entered again after the first
        // entry, so the scan has returned to it.
        runUntil(() -> shownScreens.lastIndexOf("AntivirusFragment") >= 1);
        Start.runFor(500);
        assertEquals(List.of("AntivirusFragment", "AntivirusProgressFragment", "AntivirusFragment"), shownScreens);
        // The returned antivirus screen carries the failure text in its "error" argument and shows
        // a dialog with okBtn.
        assertNotNull(shown(activity).getArguments().getString("error"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.okBtn));
    }

    /** Runs the scan SDK's job service once, as JobScheduler does, until it reports the job finished. */
    private static void runUploadJob() throws InterruptedException {
        // setupService creates the service. Returning true from onStartJob means the work goes on
        // off the calling thread until the job reports finished.
        TlJobService service = Robolectric.setupService(TlJobService.class);
        assertTrue(service.onStartJob(null));
        // Polls for at most 30 s of real time. The job runs on its own threads, so the main looper
        // is not pumped here.
        long end = System.currentTimeMillis() + 30000;
        while (!Shadows.shadowOf(service).getIsJobFinished() && System.currentTimeMillis() < end) Thread.sleep(20);
        assertTrue(Shadows.shadowOf(service).getIsJobFinished());
    }

    @Test
    public void aPackageTheServiceAsksForIsUploadedByTheJobTheScanSchedules() throws Exception {
        agreedAndGranted();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 2L << 30;
        Shadows.shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        String md5 = install("org.example.notes", "Notes", "notes apk");
        MainActivity activity = Start.launch("ANTIVIRUS");
        openAntivirus(activity).binding.footerContainer.performClick();
        runUntil(activity, "AntivirusResultFragment");

        // Job id 1 must run TlJobService, periodic and only while charging, as scheduled once the
        // scan finished.
        JobInfo job = ((JobScheduler) app().getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(1);
        assertEquals(TlJobService.class.getName(), job.getService().getClassName());
        assertTrue(job.isPeriodic() && job.isRequireCharging());
        // The SDK's preferences hold interest_list, the queue of MD5s to upload. The notes APK's
        // hash must be queued after the scan.
        SharedPreferences queue = app().getSharedPreferences("trustlook_ralvorio_sdk_shared_pref", 0);
        assertTrue(queue.getString("interest_list", ""), queue.getString("interest_list", "").contains(md5));

        // The first run uploads the APK; on the next the service no longer wants it, and it leaves the queue.
        runUploadJob();
        // After the first run the hash is still queued. Only the second run empties the list to
        // "[]".
        assertTrue(queue.getString("interest_list", "").contains(md5));
        runUploadJob();
        assertEquals("[]", queue.getString("interest_list", ""));
    }

    @Test
    public void aSecondScanWhileTheServiceIsDownListsTheCachedVerdicts() throws Exception {
        agreedAndGranted();
        // The first scan, with the server up, stores the flashlight's bad verdict in the cache.
        install("org.example.notes", "Notes", "notes apk");
        CloudScanServer.listAsBad(install("org.example.flashlight", "Flashlight", "flashlight apk with a payload"), 9, "Android.Trojan.Test");
        MainActivity activity = Start.launch("ANTIVIRUS");
        openAntivirus(activity).binding.footerContainer.performClick();
        runUntil(activity, "AntivirusResultFragment");

        // The verified key is still valid, so the scanner asks no one and reads its verdict cache.
        MainActivity again = Start.launch("ANTIVIRUS");
        AntivirusFragment antivirus = openAntivirus(again);
        // With the server stopped, the virus name can only come from the verdicts the first scan
        // stored.
        CloudScanServer.stop();
        antivirus.binding.footerContainer.performClick();
        runUntil(again, "AntivirusResultFragment");
        List<String> threats = new ArrayList<>();
        // Each result row becomes package name plus virus name. Notes must not appear, and the
        // flashlight must appear once.
        for (Object row : ((AntivirusResultFragment) shown(again)).resultAdapter.items)
            threats.add(((ScanItemWrapper) row).item.packageName + " " + ((ScanItemWrapper) row).item.virusName);
        assertEquals(List.of("org.example.flashlight Android.Trojan.Test"), threats);
    }

    @Test
    public void inDemoModeAntivirusLeadsToTheDashboardAndThenToThePermissionsInsteadOfAScan() throws Exception {
        // Policy agreed, but all-files access not granted: DEMO mode.
        agreedAndGranted();
        // MODE_ERRORED overrides the grant just made, so storage access is denied while the policy
        // stays agreed.
        Shadows.shadowOf((AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ERRORED);
        app().getSharedPreferences("settings_toolkit_av", 0).edit().putBoolean("FIRST_CALIBRATION", false).commit();
        MainActivity activity = Start.launch("ANTIVIRUS");
        List<String> shown = new ArrayList<>();
        ((androidx.navigation.fragment.NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.hostContainer))
                .getNavController().addOnDestinationChangedListener((controller, destination, arguments) -> shown.add(String.valueOf(destination.getLabel())));
        // Without storage access, the ANTIVIRUS action ends on the dashboard rather than the
        // antivirus screen.
        runUntil(activity, "DashboardFragment");

        com.utils.antivirustoolkit.ui.dashboard.DashboardFragment dashboard = (com.utils.antivirustoolkit.ui.dashboard.DashboardFragment) shown(activity);
        // The dashboard's antivirus row, as its click listener calls the screen.
        dashboard.onSectionClicked(new com.utils.antivirustoolkit.data.models.AppSectionModel("ANTIVIRUS", 0, 0L, 0L));
        Start.runFor(2000);
        // A toast, then the permission intro, with no antivirus or progress destination recorded
        // at any point.
        assertEquals("Not available in DEMO mode.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(Start.screen(activity), Start.screen(activity).startsWith("PermissionIntro"));
        assertFalse(shown.toString(), shown.contains("AntivirusFragment") || shown.contains("AntivirusProgressFragment"));
        // LAST_AV_SCAN still reads its default of 0, so no scan finished.
        assertEquals(0L, app().getSharedPreferences("settings_toolkit_av", 0).getLong("LAST_AV_SCAN", 0L));
    }

    @Test
    public void aScanYesterdayShowsTheMediumLevel() throws Exception {
        agreedAndGranted();
        Calendar yesterday = Calendar.getInstance();
        // One day back from the current time. A scan from yesterday must give the medium level
        // string.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        app().getSharedPreferences("settings_toolkit_av", 0).edit().putLong("LAST_AV_SCAN", yesterday.getTimeInMillis()).commit();
        MainActivity activity = Start.launch("ANTIVIRUS");
        assertEquals(app().getString(R.string.antivirus_danger_level_medium), levelText(openAntivirus(activity)));
    }

    @Test
    public void aScanOnThisDayLastYearShowsTheHighLevel() throws Exception {
        agreedAndGranted();
        Calendar lastYear = Calendar.getInstance();
        // The same date one year earlier must give the high level string.
        lastYear.add(Calendar.YEAR, -1);
        app().getSharedPreferences("settings_toolkit_av", 0).edit().putLong("LAST_AV_SCAN", lastYear.getTimeInMillis()).commit();
        MainActivity activity = Start.launch("ANTIVIRUS");
        assertEquals(app().getString(R.string.antivirus_danger_level_hight), levelText(openAntivirus(activity)));
    }
}
