package com.applovin.mediation.nativeAds;

import android.view.View;

/**
 * The call-to-action click of a natively rendered ad (NativeAdsSmall, kind 1, the only kind built):
 * the tap is handed to the ad, which records the click and opens its link.
 */
public final class a_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (target != null) {
            ((MaxNativeAd) target).performClick();
        }
    }
}
