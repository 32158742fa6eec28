// Stand-in for the AppLovin MAX error codes (com.applovin.mediation.MaxErrorCode); not the real SDK.
package com.applovin.mediation;

/** Only the code the stand-in loaders report. */
public final class MaxErrorCode {
    /** No ad to show for this unit (the value the real SDK uses, as HTTP 204). */
    public static final int NO_FILL = 204;

    private MaxErrorCode() {
    }
}
