/*
 * Holds the settings and results of one download measurement. The constructor copies the URL,
 * listener, sample count and connection count from a DownloadConfig. The speed, peak, sample and
 * start-time fields are public and writable. The class also owns a single ProgressHelper that is
 * created when the class is initialised.
 */
package app.speedtest;

import app.infowifi.SpeedTestServerHandler;

import helpers.ProgressHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlin.jvm.internal.Intrinsics;

/**
 * retryCount, failed and running are static, so they are shared by every DownloadTest.
 * TestErrorHandler sets failed.
 */
public final class DownloadTest {
    public static int retryCount;
    public static boolean failed;
    public static boolean running;
    public static final ProgressHelper dispatcher = new ProgressHelper(3, 0);
    public final String url;
    public double speedMbps;
    public double peakSpeed;
    public int samples;
    public int connections;
    public long startTime;
    public final SpeedTestServerHandler listener;

    /**
     * The defaults 10 and 4 are overwritten straight away by the config's values, so the config
     * alone decides the sample and connection counts.
     */
    public DownloadTest(DownloadConfig config) {
        super();
        this.samples = 10;
        this.connections = 4;
        this.samples = config.sampleCount;
        this.listener = config.listener;
        this.url = config.url;
        this.connections = config.connections;
    }

    /**
     * new BigDecimal(double) takes the exact binary value, which is then rounded half-up to two
     * places; for example, 3.14159 becomes 3.14. NaN or infinity makes the constructor throw, and
     * the catch returns 0.0.
     */
    public static final double roundTo2Decimals(double speed) {
        try {
            BigDecimal decimal = new BigDecimal(speed);
            BigDecimal bigDecimal = decimal.setScale(2, RoundingMode.HALF_UP);
            Intrinsics.checkNotNullExpressionValue(bigDecimal, "setScale(...)");
            return bigDecimal.doubleValue();
        } catch (Exception e) {
            return 0.0;
        }
    }
}
