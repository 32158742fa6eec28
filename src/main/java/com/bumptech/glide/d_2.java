package com.bumptech.glide;

/**
 * Not a Glide class: the traffic counters com.utils.antivirustoolkit.widgets.WifiWidget keeps
 * between its updates. a and b_3 are the total bytes sent and received at the previous update
 * (0 before the first), c and d the download and upload speeds derived from them (megabits since
 * the previous update), e the total traffic since boot in GiB.
 */
public final class d_2 {
    public static long a;
    public static long b_3;
    public static long c;
    public static long d;
    public static float e;

    private d_2() {
    }
}
