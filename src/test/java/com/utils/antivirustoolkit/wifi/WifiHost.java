package com.utils.antivirustoolkit.wifi;

import android.app.SystemServiceRegistry;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.INetworkStatsService;
import android.net.INetworkStatsSession;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkStats;
import android.net.NetworkTemplate;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Map;

import speedtest.SpeedTestServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's Wi-Fi side, as a phone has it: a Wi-Fi connection (the values below), ten days of Wi-Fi and
 * mobile traffic in the device's network statistics, and the speed-test stand-in running on 127.0.0.1 with
 * the "speedtest_url" setting pointing at it. Start.launch calls setUp(); it may be called again.
 */
public final class WifiHost {
    public static final String SSID = "Host-WiFi";
    public static final String BSSID = "02:00:00:5e:10:01";
    public static final String IP = "192.0.2.23";
    public static final int RSSI = -58, FREQUENCY = 5180, NETWORK_ID = 7, TX_LINK_SPEED = 866;
    /** Daily traffic in MiB, today first: Wi-Fi and mobile. */
    public static final long[] WIFI_MIB = {512, 1024, 256, 2048, 768, 128, 1536, 640, 300, 900};
    public static final long[] MOBILE_MIB = {100, 50, 200, 0, 75, 25, 150, 60, 30, 90};

    private WifiHost() {
    }

    /** Sets up the connection, the traffic statistics and the speed-test stand-in; returns its base URL. */
    public static String setUp() {
        Context app = RuntimeEnvironment.getApplication();
        String base = SpeedTestServer.start();
        app.getSharedPreferences("settings_toolkit_av", Context.MODE_PRIVATE).edit()
                .putString("speedtest_url", base).commit();
        connect(app);
        installNetworkStats();
        return base;
    }

    private static void connect(Context app) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        Network network = cm.getActiveNetwork();
        LinkProperties link = new LinkProperties();
        link.setInterfaceName("wlan0");
        link.addLinkAddress(new LinkAddress(IP + "/24"));
        shadowOf(cm).setLinkProperties(network, link);

        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(SSID);
        info.setBSSID(BSSID);
        info.setRssi(RSSI);
        info.setFrequency(FREQUENCY);
        info.setNetworkId(NETWORK_ID);
        info.setMaxSupportedTxLinkSpeedMbps(TX_LINK_SPEED);
        info.setSupplicantState(SupplicantState.COMPLETED);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /**
     * The framework registers the network statistics service from its connectivity module, which the host
     * does not start: register it as that module does, backed by the traffic above.
     */
    private static void installNetworkStats() {
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService.class, new Stats());
        try {
            Field fetchersField = SystemServiceRegistry.class.getDeclaredField("SYSTEM_SERVICE_FETCHERS");
            fetchersField.setAccessible(true);
            if (((Map<?, ?>) fetchersField.get(null)).containsKey(Context.NETWORK_STATS_SERVICE)) return;
            Field initializing = SystemServiceRegistry.class.getDeclaredField("sInitializing");
            initializing.setAccessible(true);
            initializing.setBoolean(null, true);
            try {
                SystemServiceRegistry.registerContextAwareService(Context.NETWORK_STATS_SERVICE, NetworkStatsManager.class,
                        (SystemServiceRegistry.ContextAwareServiceProducerWithBinder<NetworkStatsManager>) (context, binder) ->
                                new NetworkStatsManager(context, INetworkStatsService.Stub.asInterface(binder)));
            } finally {
                initializing.setBoolean(null, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Bytes of one kind of network (a template's match rule) used from start to end: the days at whose noon the window holds. */
    static long bytes(int matchRule, long start, long end) {
        long[] mib = matchRule == NetworkTemplate.MATCH_WIFI ? WIFI_MIB : matchRule == NetworkTemplate.MATCH_MOBILE ? MOBILE_MIB : new long[0];
        long total = 0;
        for (int day = 0; day < mib.length; day++) {
            Calendar noon = Calendar.getInstance();
            noon.add(Calendar.DAY_OF_YEAR, -day);
            noon.set(Calendar.HOUR_OF_DAY, 12);
            noon.set(Calendar.MINUTE, 0);
            noon.set(Calendar.SECOND, 0);
            noon.set(Calendar.MILLISECOND, 0);
            if (noon.getTimeInMillis() >= start && noon.getTimeInMillis() < end) total += mib[day] * 1024 * 1024;
        }
        return total;
    }

    /** The statistics service: a usage-stats session whose device summary is the traffic above (received, a tenth sent). */
    private static final class Stats extends INetworkStatsService.Default {
        @Override
        public INetworkStatsSession openSessionForUsageStats(int flags, String callingPackage) {
            return new INetworkStatsSession.Default() {
                @Override
                public NetworkStats getDeviceSummaryForNetwork(NetworkTemplate template, long start, long end) {
                    long total = bytes(template.getMatchRule(), start, end);
                    long tx = total / 10;
                    return new NetworkStats(end, 1).insertEntry(NetworkStats.IFACE_ALL, NetworkStats.UID_ALL,
                            NetworkStats.SET_DEFAULT, NetworkStats.TAG_NONE, total - tx, (total - tx) / 1500, tx, tx / 1500, 0);
                }
            };
        }
    }
}
