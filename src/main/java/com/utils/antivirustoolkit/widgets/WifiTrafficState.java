package com.utils.antivirustoolkit.widgets;

/**
 * The traffic counters WifiWidget keeps between its updates: the total bytes sent and received at
 * the previous update (0 before the first) and when it was taken (elapsed realtime), the download
 * and upload speeds derived from them (megabits per second), and the total traffic since boot in GiB.
 */
public final class WifiTrafficState {
    public static long lastTxBytes;
    public static long lastRxBytes;
    public static long lastSampleTime;
    public static double downloadSpeed;
    public static double uploadSpeed;
    public static float totalGigabytes;

    private WifiTrafficState() {
    }
}
