/*
 * Builds the large AppLovin native ad view by binding the native_applovin_big layout's view ids to
 * the title, body, advertiser, icon, media, star-rating and call-to-action slots, then wrapping
 * that binder in a view for the given activity.
 */
package app.ads;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

abstract public class AdViewFactory {
    public static MaxNativeAdView createBigNativeAdView(MainActivity context) {
        // A null context throws here, before any binder is built.
        Intrinsics.checkNotNullParameter(context, "context");
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_applovin_big)
                .setTitleTextViewId(R.id.primary)
                .setBodyTextViewId(R.id.body)
                .setAdvertiserTextViewId(R.id.secondary)
                .setIconImageViewId(R.id.icon)
                .setMediaContentViewGroupId(R.id.mediaView)
                .setStarRatingContentViewGroupId(R.id.rating_bar)
                .setCallToActionButtonId(R.id.actionButton)
                .build();
        Intrinsics.checkNotNullExpressionValue(binder, "build(...)");
        return new MaxNativeAdView(binder, context);
    }
}
