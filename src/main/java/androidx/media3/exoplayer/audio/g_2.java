package androidx.media3.exoplayer.audio;

import androidx.fragment.app.FragmentActivity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.utils.antivirustoolkit.ui.MainViewModel;

import kotlin.jvm.functions.Function1;

/**
 * The delayed second try of MainViewModel.showInterstitial (kind 19, the only kind built): 2 s after
 * an interstitial was found not ready, it shows the ad if it has become ready (its listener then
 * reports to onResult), else reports false to onResult so the caller goes on without it.
 */
public final class g_2 implements Runnable {
    public final Object owner;
    public final Object activity;
    public final int kind;
    public final Object callback;

    public g_2(Object owner, Object activity, int kind, Object callback) {
        this.owner = owner;
        this.activity = activity;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        MainViewModel viewModel = (MainViewModel) owner;
        MaxInterstitialAd ad = (MaxInterstitialAd) viewModel.interstitialAd.getValue();
        if (ad != null && ad.isReady()) {
            ad.showAd((FragmentActivity) activity);
        } else {
            ((Function1) callback).invoke(Boolean.FALSE);
        }
    }
}
