/*
 * Shows a compact AppLovin native ad. The constructor inflates the wrapper and builds a single
 * MaxNativeAdView, kept for the view's lifetime, from a binder without a media view.
 * onFinishInflate finds the container. Each setNativeAd call renders the given ad into that same
 * view, sets its star rating and call-to-action click, and then places the view in the container.
 */
package com.utils.antivirustoolkit.ui.native_ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.mediation.nativeAds.a_2;
import com.utils.antivirustoolkit.R;

public final class NativeAdsSmall extends FrameLayout {
    public FrameLayout adContainer;
    public final MaxNativeAdView nativeAdView;

    public NativeAdsSmall(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        inflate(context, R.layout.view_native_ads_small, this);

        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_applovin_small)
                .setTitleTextViewId(R.id.primary)
                .setBodyTextViewId(R.id.body)
                .setAdvertiserTextViewId(R.id.secondary)
                .setIconImageViewId(R.id.icon)
                .setStarRatingContentViewGroupId(R.id.rating_bar)
                .setCallToActionButtonId(R.id.actionButton)
                .build();
        nativeAdView = new MaxNativeAdView(binder, context);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        adContainer = (FrameLayout) this.findViewById(R.id.ad_container);
    }

    /**
     * The ad must be non-null, because getStarRating is called on it without a check.
     */
    public final void setNativeAd(MaxNativeAd nativeAd) {
        Double starRating;
        if (nativeAdView != null) {
            nativeAdView.renderCustomNativeAdView(nativeAd);
        }

        // A rating above zero shows the rating group and zero hides it. A missing rating clears
        // the group's children instead.
        if (nativeAd.getStarRating() != null) {
            View starRatingContentViewGroup;
            if (nativeAdView != null) {
                starRatingContentViewGroup = nativeAdView.getStarRatingContentViewGroup();
            } else {
                starRatingContentViewGroup = (View) null;
            }

            if (starRatingContentViewGroup != null) {
                boolean hasRating;
                starRating = nativeAd.getStarRating();
                if (starRating > 0.0) {
                    hasRating = true;
                } else {
                    hasRating = false;
                }

                starRatingContentViewGroup.setVisibility(hasRating ? 0 : 8);
            }
        } else if (nativeAdView != null) {
            ViewGroup ratingGroup = nativeAdView.getStarRatingContentViewGroup();
            if (ratingGroup != null) {
                ratingGroup.removeAllViews();
            }
        }

        if (nativeAdView != null) {
            View callToActionButton = nativeAdView.getCallToActionButton();
            if (callToActionButton != null) {
                // The button's click listener is replaced on every call with an a_2 built from
                // this ad and 1, so the listener always holds the most recent ad.
                callToActionButton.setOnClickListener(new a_2(nativeAd, 1));
            }
        }

        ViewGroup container = adContainer;
        if (container != null) {
            // The same view is reused on every call. Removing all children first detaches it if it
            // is already in this container, so adding it again does not fail for having a parent.
            container.removeAllViews();
        }

        container = adContainer;
        if (container != null) {
            container.addView((View) nativeAdView);
        }

    }
}
