/*
 * Shows a large AppLovin native ad inside a frame, with a shimmer placeholder until the ad
 * arrives. The constructor inflates the wrapper layout and builds a default MaxNativeAdView from a
 * binder that maps the ad fields to view ids. onFinishInflate then finds the container and the
 * shimmer and starts the animation. setNativeAd takes a Pair of a MaxNativeAdView and a MaxAd,
 * puts that view in place of the default one, stops the shimmer, adjusts the star rating group and
 * swaps the view into the container.
 */
package com.utils.antivirustoolkit.ui.native_ads;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.facebook.shimmer.ShimmerDrawable;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.utils.antivirustoolkit.R;

import kotlin.Pair;

public final class NativeAdsBig extends FrameLayout {
    public static int initialIndex;
    public MaxNativeAdView nativeAdView;
    public MaxNativeAd nativeAd;
    public FrameLayout adContainer;
    public ShimmerFrameLayout shimmerView;

    public final boolean hasNativeAd() {
        return nativeAd != null;
    }

    public NativeAdsBig(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        inflate(context, R.layout.view_native_ads_big, this);
        
        // The binder maps each ad asset to a view id in native_applovin_big, including a media
        // content group that the small variant does not bind.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_applovin_big)
                .setTitleTextViewId(R.id.primary)
                .setBodyTextViewId(R.id.body)
                .setAdvertiserTextViewId(R.id.secondary)
                .setIconImageViewId(R.id.icon)
                .setMediaContentViewGroupId(R.id.mediaView)
                .setStarRatingContentViewGroupId(R.id.rating_bar)
                .setCallToActionButtonId(R.id.actionButton)
                .build();
        nativeAdView = new MaxNativeAdView(binder, context);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The child views exist only after XML inflation completes, so they are looked up here.
        // Until then both fields are null, and setNativeAd skips the shimmer and container steps.
        adContainer = (FrameLayout) findViewById(R.id.ad_container);
        shimmerView = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        if (shimmerView != null) {
            // start the shimmer animation unless it is already running (startShimmer starts the
            // drawable's animator only once the drawable is attached to the view)
            if (!shimmerView.isShimmerStarted()) {
                shimmerView.startShimmer();
            }
        }
    }

    public final void setNativeAd(Pair result) {
        if (result != null) {
            // The Pair's first element becomes the displayed view and replaces the one built in
            // the constructor. A null result leaves no view at all.
            nativeAdView = (MaxNativeAdView) result.getFirst();
        } else {
            nativeAdView = (MaxNativeAdView) null;
        }

        nativeAd = null;
        if (result != null) {
            Object selectedAd = result.getSecond();
            if (selectedAd != null){
                // The ad is read from the second element. A Pair whose second element is null
                // leaves nativeAd null, which sends the rating handling to its else branch.
                nativeAd = ((MaxAd) selectedAd).getNativeAd();
            }
        }

        if (shimmerView != null) {
            ShimmerFrameLayout shimmerFrameLayout = shimmerView;
            if (shimmerFrameLayout.isShimmerStarted()) {
                shimmerFrameLayout.stopShimmer();
            }
        }

        // When the ad has a rating, the group is shown only for a value above zero: 4.5 makes it
        // visible, while 0.0 hides it. Without a rating, the group's children are removed instead.
        if (nativeAd != null && nativeAd.getStarRating() != null) {
            View starRatingContentViewGroup;
            if (nativeAdView != null) {
                starRatingContentViewGroup = nativeAdView.getStarRatingContentViewGroup();
            } else {
                starRatingContentViewGroup = (View) null;
            }

            if (starRatingContentViewGroup != null) {
                boolean hasRating;
                MaxNativeAd ad = nativeAd;
                Double starRating;
                if (ad != null) {
                    starRating = ad.getStarRating();
                } else {
                    starRating = (Double) null;
                }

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

        try {
            ViewGroup container = adContainer;
            if (container != null) {
                // The container is emptied first so it holds at most one ad view. addView throws
                // if the view is null or still has another parent, and such failures are only
                // printed.
                container.removeAllViews();
            }

            container = adContainer;
            if (container != null) {
                container.addView((View) nativeAdView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
