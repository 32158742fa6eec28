/*
 * Handles events from the MAX loader for MainActivity's large native ad. A loaded ad and its view
 * are published together as a Pair through the view model's adError LiveData. An expired ad
 * triggers a reload into a freshly built big ad view, using the same loader. Clicks and load
 * failures are only logged.
 */
package app.activity;

import android.util.Log;

import app.ads.AdViewFactory;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.utils.antivirustoolkit.ui.MainActivity;
import com.utils.antivirustoolkit.ui.native_ads.NativeAdsBig;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdListener extends MaxNativeAdListener {
    /**
     * Supplies the view model for loaded ads and the context for new ad views.
     */
    public final MainActivity activity;
    /**
     * The loader reused for reloads after expiry.
     */
    public final MaxNativeAdLoader loader;

    public NativeAdListener(MainActivity activity, MaxNativeAdLoader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public final void onNativeAdClicked(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "ad");
        Log.d("NativeAdsBig", "Native ad clicked");
    }

    @Override
    public final void onNativeAdExpired(MaxAd maxAd) {
        MaxNativeAdLoader maxNativeAdLoader;
        Intrinsics.checkNotNullParameter(maxAd, "nativeAd");
        int i = NativeAdsBig.initialIndex;
        // A new view is built for each reload instead of reusing the expired ad's view.
        MaxNativeAdView adView = AdViewFactory.createBigNativeAdView(this.activity);
        maxNativeAdLoader = this.loader;
        maxNativeAdLoader.loadAd(adView);
    }

    @Override
    public final void onNativeAdLoadFailed(String str, MaxError maxError) {
        Intrinsics.checkNotNullParameter(str, "adUnitId");
        Intrinsics.checkNotNullParameter(maxError, "error");
        // Nothing is published on failure, so adError keeps its previous value.
        Log.w("ADS (Applovin)", "onNativeAdLoadFailed: " + maxError.getMessage() + " ");
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "ad");
        // Only the ad is checked for null, so a null view can still reach the view model inside
        // the Pair.
        this.activity.getViewModel().adError.setValue(new Pair(maxNativeAdView, maxAd));
    }
}
