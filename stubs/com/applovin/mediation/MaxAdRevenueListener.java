// Stand-in for the AppLovin MAX revenue listener (com.applovin.mediation.MaxAdRevenueListener); not the real SDK.
package com.applovin.mediation;

/** Never called by the stand-ins, since no ad is ever shown. */
public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
