// Stand-in for the AppLovin MAX native ad loader (com.applovin.mediation.nativeAds.MaxNativeAdLoader); not the real SDK.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAdRevenueListener;

/**
 * Every loadAd() reports no fill: onNativeAdLoadFailed(adUnitId, MaxError 204) is posted to the
 * main looper. The revenue listener is kept but never called, since no ad is ever shown.
 */
public final class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener nativeAdListener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.nativeAdListener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd() {
        reportNoFill();
    }

    /** The view to render into is not used: there is never an ad to render. */
    public void loadAd(MaxNativeAdView nativeAdView) {
        reportNoFill();
    }

    private void reportNoFill() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                MaxNativeAdListener current = nativeAdListener;
                if (current != null) {
                    current.onNativeAdLoadFailed(adUnitId, MaxErrorImpl.noFill());
                }
            }
        });
    }
}
