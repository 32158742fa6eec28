/*
 * Holds the settings and results of one upload measurement. The constructor copies the URL,
 * listener, sample count and connection count from an UploadConfig. The speed, peak, sample and
 * start-time fields are public and writable. A single ProgressHelper, created when the class is
 * initialised, is shared like the static retryCount and failed fields.
 */
package app.speedtest;

import app.infowifi.SpeedTestServerHandler;

import helpers.ProgressHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlin.jvm.internal.Intrinsics;

/**
 * retryCount and failed are static and shared by every UploadTest. UploadErrorHandler sets failed.
 */
public final class UploadTest {
    public static int retryCount;
    public static boolean failed;
    public static final ProgressHelper dispatcher = new ProgressHelper(4, 0);
    public final String url;
    public long startTime;
    public double speedMbps;
    public double peakSpeed;
    public int samples;
    public int connections;
    public final SpeedTestServerHandler listener;

    /**
     * The defaults 10 and 4 are replaced by the config's values at once, so the config alone
     * decides the sample and connection counts.
     */
    public UploadTest(UploadConfig config) {
        super();
        this.samples = 10;
        this.connections = 4;
        this.samples = config.sampleCount;
        this.listener = config.listener;
        this.url = config.url;
        this.connections = config.connections;
    }

    /**
     * Rounds the exact binary value of speed half-up to two decimals; for example, 7.456 becomes
     * 7.46. NaN or infinity makes the BigDecimal constructor throw, and the catch returns 0.0.
     */
    public static double roundTo2Decimals(double speed) {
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
