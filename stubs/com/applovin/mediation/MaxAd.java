// Stand-in for the AppLovin MAX ad interface (com.applovin.mediation.MaxAd); not the real SDK.
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;

/** No stand-in loader ever produces one (every load reports no fill); only the members the app reads. */
public interface MaxAd {
    String getAdUnitId();

    MaxAdFormat getFormat();

    String getNetworkName();

    double getRevenue();

    MaxNativeAd getNativeAd();
}
