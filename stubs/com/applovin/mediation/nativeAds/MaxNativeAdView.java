// Stand-in for the AppLovin MAX native ad view (com.applovin.mediation.nativeAds.MaxNativeAdView); not the real SDK.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * A FrameLayout that inflates the binder's layout into itself, as the real view does, and finds
 * the bound asset views by id. renderCustomNativeAdView only keeps the ad: no stand-in ad exists.
 */
public class MaxNativeAdView extends FrameLayout {
    private final ViewGroup starRatingContentViewGroup;
    private final Button callToActionButton;
    private MaxNativeAd renderedAd;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        if (binder.layoutResourceId != 0) {
            LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
        }
        View rating = find(binder.starRatingContentViewGroupId);
        starRatingContentViewGroup = rating instanceof ViewGroup ? (ViewGroup) rating : null;
        View cta = find(binder.callToActionButtonId);
        callToActionButton = cta instanceof Button ? (Button) cta : null;
    }

    private View find(int id) {
        return id != 0 ? findViewById(id) : null;
    }

    public void renderCustomNativeAdView(MaxNativeAd ad) {
        this.renderedAd = ad;
    }

    public ViewGroup getStarRatingContentViewGroup() {
        return starRatingContentViewGroup;
    }

    public Button getCallToActionButton() {
        return callToActionButton;
    }
}
