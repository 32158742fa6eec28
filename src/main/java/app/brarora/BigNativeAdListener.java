/*
 * Receives AppLovin native ad events for one ad row. A loaded ad is handed to the row's
 * NativeAdsSmall view, an expired ad triggers a new load on the same loader, and clicks are only
 * logged.
 */
package app.brarora;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.utils.antivirustoolkit.ui.native_ads.NativeAdsSmall;

import kotlin.jvm.internal.Intrinsics;

public final class BigNativeAdListener extends MaxNativeAdListener {
    public final MaxNativeAdLoader adLoader;
    public final AdViewHolder holder;

    public BigNativeAdListener(MaxNativeAdLoader maxNativeAdLoader, AdViewHolder adViewHolder) {
        this.adLoader = maxNativeAdLoader;
        this.holder = adViewHolder;
    }

    @Override
    public final void onNativeAdClicked(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter((Object) maxAd, "ad");
        Log.d("NativeAdsBig", "Native ad clicked");
    }

    @Override
    public final void onNativeAdExpired(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter((Object) maxAd, "nativeAd");
        // Because the same loader is reused, the replacement arrives through onNativeAdLoaded on
        // this listener and replaces the row's content.
        this.adLoader.loadAd();
    }

    @Override
    public final void onNativeAdLoadFailed(String str, MaxError maxError) {
        Intrinsics.checkNotNullParameter((Object) str, "adUnitId");
        Intrinsics.checkNotNullParameter((Object) maxError, "error");
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        Intrinsics.checkNotNullParameter((Object) maxAd, "ad");
        NativeAdsSmall nativeAdsSmall = this.holder.binding.adView;
        MaxNativeAd nativeAd = maxAd.getNativeAd();
        // checkNotNull throws if the MaxAd carries no native ad, so the view is never given null.
        Intrinsics.checkNotNull((Object) nativeAd);
        nativeAdsSmall.setNativeAd(nativeAd);
    }
}
