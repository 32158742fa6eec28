// Stand-in for the AppLovin MAX interstitial (com.applovin.mediation.ads.MaxInterstitialAd); not the real SDK.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

/**
 * Every loadAd() reports no fill: onAdLoadFailed(adUnitId, MaxError 204) is posted to the main
 * looper, as the real SDK reports there. The ad is never ready, so showAd() shows nothing.
 */
public final class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxInterstitialAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                MaxAdListener current = listener;
                if (current != null) {
                    current.onAdLoadFailed(adUnitId, MaxErrorImpl.noFill());
                }
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    /** Nothing is loaded, so this only logs, as the real SDK does for an ad that is not ready. */
    public void showAd(Activity activity) {
        Log.w("MaxInterstitialAd", "showAd: no ad is ready for " + adUnitId);
    }
}
