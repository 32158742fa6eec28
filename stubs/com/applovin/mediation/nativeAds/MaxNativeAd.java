// Stand-in for the AppLovin MAX native ad assets (com.applovin.mediation.nativeAds.MaxNativeAd); not the real SDK.
package com.applovin.mediation.nativeAds;

/** Never produced by the stand-in loader (every load reports no fill); only what the app reads. */
public class MaxNativeAd {
    private final Double starRating;

    protected MaxNativeAd(Double starRating) {
        this.starRating = starRating;
    }

    /** Null when the ad has no rating. */
    public Double getStarRating() {
        return starRating;
    }

    /** The user tapped the ad's call to action: the SDK records the click and opens the ad's link. */
    public void performClick() {
    }
}
