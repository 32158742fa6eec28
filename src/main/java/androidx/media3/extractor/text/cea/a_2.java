package androidx.media3.extractor.text.cea;

/**
 * Own hashing helper placed under this package name: one step of a data class hashCode, as
 * app.usage.NetworkUsage chains it over its byte counters.
 */
public final class a_2 {
    private a_2() {
    }

    /** (running + Long.hashCode(value)) * multiplier: e(5L, 31, 31) gives (31 + 5) * 31 = 1116. */
    public static int e(long value, int running, int multiplier) {
        return (running + Long.hashCode(value)) * multiplier;
    }
}
