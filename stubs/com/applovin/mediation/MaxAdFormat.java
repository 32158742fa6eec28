// Stand-in for the AppLovin MAX ad format (com.applovin.mediation.MaxAdFormat); not the real SDK.
package com.applovin.mediation;

/** The two formats the app loads; getLabel() is what the revenue listener reads. */
public final class MaxAdFormat {
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat("INTER");
    public static final MaxAdFormat NATIVE = new MaxAdFormat("NATIVE");

    private final String label;

    private MaxAdFormat(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
