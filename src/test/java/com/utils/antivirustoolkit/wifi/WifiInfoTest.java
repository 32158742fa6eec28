package com.utils.antivirustoolkit.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.wifi.WifiManager;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.Start;
import com.utils.antivirustoolkit.ui.MainActivity;
import com.utils.antivirustoolkit.ui.info_wifi.InfoWifiFragment;
import com.utils.antivirustoolkit.ui.info_wifi.InfoWifiViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import speedtest.SpeedTestServer;

/** Wi-Fi and traffic info, and the speed test against the local speed-test stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WifiInfoTest {
    /**
     * The whole text must match, with exactly two decimals, as in "12.34 Mbps".
     */
    private static final Pattern MBPS = Pattern.compile("(\\d+\\.\\d\\d) Mbps");

    @Before
    public void outsideDemoMode() {
        // DEMO mode is storage or usage access missing: both granted here, as after the permission onboarding.
        Context app = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Set for this app's uid and package; the location test later turns usage stats back to
        // IGNORED to enter demo mode.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    @Test
    public void theScreenShowsTheConnectionAndTheDailyTraffic() {
        MainActivity activity = Start.launch("WIFI_INFO");
        Start.runFor(4000);
        assertEquals("InfoWifiFragment", Start.screen(activity));
        InfoWifiFragment fragment = wifiFragment(activity);

        // Each row is sorted, so the expected rows are sorted the same way and label/value order
        // does not matter.
        List<List<String>> rows = rows(fragment);
        String[] percent = {"0%", "30%", "50%", "75%", "100%"};
        // Signal indexes percent with the 0 to 4 level from calculateSignalLevel; Traffic is
        // today's Wi-Fi MiB over 1024, so 512 gives "0.50GB", with no space, unlike the bars.
        String[][] expectedRows = {{"WAN name", "\"" + WifiHost.SSID + "\""}, {"IP", WifiHost.IP}, {"Status", "Connected"},
                {"Signal", percent[WifiManager.calculateSignalLevel(WifiHost.RSSI, 5)]},
                {"Traffic", String.format("%.2f", WifiHost.WIFI_MIB[0] / 1024f) + "GB"}, // today's Wi-Fi traffic
                {"Frequency", String.valueOf(WifiHost.FREQUENCY)}, {"RSSI", String.valueOf(WifiHost.RSSI)},
                {"BSSID", WifiHost.BSSID}, {"Network id", String.valueOf(WifiHost.NETWORK_ID)},
                {"TX link speed", String.valueOf(WifiHost.TX_LINK_SPEED)}};
        for (String[] expectedRow : expectedRows) {
            List<String> row = new ArrayList<>(List.of(expectedRow));
            Collections.sort(row);
            assertTrue(rows + " lacks " + row, rows.contains(row));
        }

        // One bar a day, oldest first: Wi-Fi plus mobile of that day in GB.
        List<String> bars = new ArrayList<>();
        // Only the bar labels end in " GB", so other texts in the traffic list are skipped.
        for (List<String> day : rowTexts(fragment.binding.networkList)) for (String text : day) if (text.endsWith(" GB")) bars.add(text);
        List<String> expected = new ArrayList<>();
        // Day 0 is (512 + 100) / 1024 = 0.598, which "#.#" turns into "0.6 GB"; day 3 is 2048 /
        // 1024 and gives "2 GB" with no decimal.
        for (int day = 0; day < WifiHost.WIFI_MIB.length; day++)
            expected.add(new DecimalFormat("#.#").format((WifiHost.WIFI_MIB[day] + WifiHost.MOBILE_MIB[day]) / 1024f) + " GB");
        // The arrays run today first, while the bars run oldest first.
        Collections.reverse(expected);
        assertEquals(expected, bars);
    }

    @Test
    public void aConnectionWithNoLinkAddressShowsAnEmptyIp() {
        MainActivity activity = Start.launch("WIFI_INFO");
        Start.runFor(4000);
        InfoWifiFragment fragment = wifiFragment(activity);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Empty link properties carry no address; refreshInfo and notifyDataSetChanged make the
        // list rebind with them.
        shadowOf(cm).setLinkProperties(cm.getActiveNetwork(), new LinkProperties());
        fragment.refreshInfo();
        fragment.binding.speedList.getAdapter().notifyDataSetChanged();
        Start.runFor(500);
        List<List<String>> rows = rows(fragment);
        // The sorted row puts the empty value before "IP".
        assertTrue(rows.toString(), rows.contains(List.of("", "IP")));
    }

    @Test
    public void aSpeedTestMeasuresPingDownloadAndUploadAgainstTheFirstListedServer() {
        MainActivity activity = Start.launch("WIFI_INFO");
        Start.runFor(3000);
        InfoWifiFragment fragment = wifiFragment(activity);
        // Clears the recorded requests and byte counts, so only this click's traffic is counted.
        SpeedTestServer.resetCounts();

        fragment.binding.actionButton.performClick();
        // The button reads "Stop speed test" while the test runs and returns to "Start speed test"
        // when it ends; the limits are seconds of wall time.
        runUntil(() -> "Stop speed test".contentEquals(fragment.binding.actionButton.getText()), 10);
        runUntil(() -> "Start speed test".contentEquals(fragment.binding.actionButton.getText()), 90);

        List<String> requests = SpeedTestServer.requests();
        assertTrue(requests.toString(), requests.contains("GET /speedtest-config.php"));
        assertTrue(requests.toString(), requests.contains("GET /speedtest-servers.php"));
        assertEquals(requests.toString(), 4, Collections.frequency(requests, "GET /a/random4000x4000.jpg"));
        assertTrue(requests.toString(), requests.contains("POST /a/upload.php"));
        // No request may use the /b/ paths, so every download and upload went to the server under
        // /a/.
        for (String request : requests) assertFalse(request, request.startsWith("GET /b/") || request.startsWith("POST /b/"));

        // The ping result is written to ssidTitle as "N ms".
        assertTrue(fragment.binding.ssidTitle.getText().toString(), fragment.binding.ssidTitle.getText().toString().matches("\\d+ ms"));

        // Download: the bytes received over the time they took (at most the test's 10 s and a little).
        double download = mbps(fragment.binding.titleText);
        long downloadedMegabits = SpeedTestServer.downloadedBytes() * 8 / 1_000_000;
        // Four downloads of 4000 x 4000 x 2 bytes give 128,000,000 bytes, that is 1024 Mbit, so
        // the lower bound is 1024 / 11, about 93.1 Mbps.
        assertEquals(4L * 4000 * 4000 * 2, SpeedTestServer.downloadedBytes());
        assertTrue(download + " Mbps for " + downloadedMegabits + " Mbit", download >= downloadedMegabits / 11.0);

        // Upload: 150 KB a POST over the test's 10 s; a worker's last POST may land after the sum is taken.
        double upload = mbps(fragment.binding.statusText);
        long posts = SpeedTestServer.uploadedBytes() / (150 * 1024);
        // Each post is 1.2 Mbit: 100 posts give at most 12.0 Mbps over 10 s, plus 0.01 for
        // rounding, and at least 96 x 1.2 / 11 x 0.9, about 9.43 Mbps, which drops four posts and
        // allows 11 s with a 10% margin.
        assertTrue(upload + " Mbps for " + posts + " posts", upload > 0
                && upload <= posts * 150 * 8 / 1000.0 / 10.0 + 0.01 && upload >= (posts - 4) * 150 * 8 / 1000.0 / 11.0 * 0.9);
    }

    @Test
    public void withTheStandInStoppedTheTestEndsOnTheLoadErrorPath() {
        MainActivity activity = Start.launch("WIFI_INFO");
        Start.runFor(3000);
        InfoWifiFragment fragment = wifiFragment(activity);
        SpeedTestServer.stop();

        // Scoped to the fragment, so this is the same view model instance the fragment uses.
        InfoWifiViewModel viewModel = new ViewModelProvider(fragment).get(InfoWifiViewModel.class);
        fragment.binding.actionButton.performClick();
        // running turns true at once inside the click, before any request has failed.
        assertEquals(Boolean.TRUE, viewModel.running.getValue());
        runUntil(() -> Boolean.FALSE.equals(viewModel.running.getValue()), 20);
        Start.runFor(500);
        assertEquals("Start speed test", fragment.binding.actionButton.getText().toString());

        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAG"))
            logged |= item.msg.startsWith("onError: server list 1:");
        assertTrue(logged);
        // On failure no ping, download or upload value is left on screen.
        assertEquals("", fragment.binding.titleText.getText().toString());
        assertEquals("", fragment.binding.statusText.getText().toString());
        assertEquals("", fragment.binding.ssidTitle.getText().toString());
    }

    @Test
    public void withoutLocationAccessTheLocationPermissionIsOfferedOutsideDemoModeOnly() {
        // A controller rather than Start.launch, so that the activity can be recreated below.
        ActivityController<MainActivity> controller = Start.controller(new Intent("WIFI_INFO"));
        Start.runFor(3000);
        // Without location access, a sheet tagged "TAG" is shown in the fragment's child manager.
        assertNotNull(wifiFragment(controller.get()).getChildFragmentManager().findFragmentByTag("TAG"));
        // The phone turned with the offer open: the screen comes back and offers it once more.
        controller.recreate();
        Start.runFor(3000);
        List<Fragment> sheets = wifiFragment(controller.get()).getChildFragmentManager().getFragments();
        // After recreation there is exactly one sheet, so the offer is not stacked on a restored
        // copy.
        assertEquals(sheets.toString(), 1, sheets.size());
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.permission_location_request),
                ((TextView) sheets.get(0).requireView().findViewById(R.id.description)).getText().toString());

        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Usage access missing puts the app in demo mode, which shows ads and offers no location
        // sheet.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        MainActivity demo = Start.launch("WIFI_INFO");
        Start.runFor(3000);
        assertTrue(demo.getViewModel().isAdEnabled());
        assertNull(wifiFragment(demo).getChildFragmentManager().findFragmentByTag("TAG"));
    }

    /** The connection list's rows, each its label and value in sorted order. */
    private static List<List<String>> rows(InfoWifiFragment fragment) {
        List<List<String>> rows = rowTexts(fragment.binding.speedList);
        for (List<String> row : rows) Collections.sort(row);
        return rows;
    }

    /** Each row's texts, the list scrolled through as a user does. */
    private static List<List<String>> rowTexts(RecyclerView list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
            // each row is scrolled to and the looper run first.
            list.scrollToPosition(i);
            Start.runFor(100);
            rows.add(texts(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return rows;
    }

    private static InfoWifiFragment wifiFragment(MainActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.hostContainer);
        // The fragment in hostContainer hosts navigation; the screen shown is its child manager's
        // primary navigation fragment.
        return (InfoWifiFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Runs the main looper as a device does, in step with the clock, until the condition holds. */
    private static void runUntil(BooleanSupplier condition, int seconds) {
        // The deadline is wall time, since the speed test runs on real threads and not on the
        // paused looper clock.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            assertTrue("not within " + seconds + " s", System.currentTimeMillis() < end);
            // Each pass advances the looper 50 ms and then sleeps 50 ms, so looper time and real
            // time move together.
            Start.runFor(50);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of ending the wait early.
                throw new AssertionError(e);
            }
        }
    }

    private static double mbps(TextView view) {
        Matcher m = MBPS.matcher(view.getText());
        assertTrue("'" + view.getText() + "'", m.matches());
        return Double.parseDouble(m.group(1));
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Depth first, parent before its children, so the texts come in layout order.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }
}
