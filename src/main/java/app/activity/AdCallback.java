/*
 * Routes AppLovin MAX interstitial events into the main screen's view model, with one class
 * serving two roles picked by kind. With kind 0 it handles loading: owner is MainActivity and
 * callback is the MaxInterstitialAd being loaded. A successful load stores that ad in
 * interstitialAd and attaches a revenue listener; a failed load clears it; both set
 * interstitialShown to true and isAdReady to false. With any other kind it handles the ad on
 * screen: owner is MainViewModel and callback is a one-argument function. A close or a display
 * failure clears the stored ad, posts a one-shot adEvent and calls the function. Callbacks a role
 * ignores only null-check their arguments.
 */
package app.activity;

import android.util.Log;

import app.util2.OnceHolder;

import kotlin.jvm.functions.Function1;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.utils.antivirustoolkit.ui.MainActivity;
import com.utils.antivirustoolkit.ui.MainViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class AdCallback implements MaxAdListener {
    /**
     * Role selector: 0 for loading events, any other value for display events; it decides how
     * owner and callback are cast.
     */
    public final int kind;
    /**
     * MainActivity for kind 0, MainViewModel otherwise; a wrong type fails with ClassCastException
     * only in the methods that cast it.
     */
    public final Object owner;
    /**
     * The MaxInterstitialAd for kind 0, otherwise a Function1 fed a Boolean result.
     */
    public final Object callback;

    public AdCallback(int i, Object owner, Object callback) {
        this.kind = i;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        // Clicks change no state in either role; checkNotNullParameter throws if MAX passes a null
        // ad.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(maxAd, "p0");
                return;
            default:
                Intrinsics.checkNotNullParameter(maxAd, "p0");
                return;
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(maxAd, "p0");
                Intrinsics.checkNotNullParameter(maxError, "p1");
                return;
            default:
                Intrinsics.checkNotNullParameter(maxAd, "p0");
                Intrinsics.checkNotNullParameter(maxError, "p1");
                MainViewModel viewModel = (MainViewModel) this.owner;
                viewModel.interstitialAd.setValue(null);
                Boolean bool = Boolean.TRUE;
                // adEvent gets TRUE even on this failure path, just as after a close, so adEvent
                // alone can't tell the two apart; the callback's FALSE is the only failure signal.
                viewModel.adEvent.setValue(new OnceHolder(bool));
                ((Function1) this.callback).invoke(Boolean.FALSE);
                // Logs the network name, MAX code and message, then after " | " the mediated
                // network's own code and message.
                Log.w("ADS (Applovin)", "showInterstitial: failedToReceiveAd with error code " + maxAd.getNetworkName() + " " + maxError.getCode() + " " + maxError.getMessage() + " | " + maxError.getMediatedNetworkErrorCode() + " " + maxError.getMediatedNetworkErrorMessage());
                return;
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(maxAd, "p0");
                return;
            default:
                Intrinsics.checkNotNullParameter(maxAd, "p0");
                Log.w("ADS (Applovin)", "Ad network: " + maxAd.getNetworkName());
                return;
        }
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(maxAd, "p0");
                return;
            default:
                Intrinsics.checkNotNullParameter(maxAd, "p0");
                MainViewModel viewModel = (MainViewModel) this.owner;
                viewModel.interstitialAd.setValue(null);
                Boolean bool = Boolean.TRUE;
                // Unlike the failure path, the same TRUE goes to both adEvent and the callback.
                viewModel.adEvent.setValue(new OnceHolder(bool));
                ((Function1) this.callback).invoke(bool);
                Log.w("ADS (Applovin)", "showInterstitial: adHidden");
                return;
        }
    }

    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "p0");
                Intrinsics.checkNotNullParameter(maxError, "p1");
                MainActivity mainActivity = (MainActivity) this.owner;
                MainViewModel viewModel = mainActivity.getViewModel();
                viewModel.interstitialAd.setValue(null);
                MainViewModel viewModel2 = mainActivity.getViewModel();
                // Failure sets the same flags as a successful load, so the two outcomes differ
                // only in whether interstitialAd holds an ad.
                viewModel2.interstitialShown = true;
                MainViewModel viewModel3 = mainActivity.getViewModel();
                viewModel3.isAdReady.setValue(Boolean.FALSE);
                // Printed after the flag is set, so it always shows true.
                Log.w("ADS (Applovin)", "onAdLoadFailed: " + mainActivity.getViewModel().interstitialShown + " " + maxError.getMessage() + " ");
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "p0");
                Intrinsics.checkNotNullParameter(maxError, "p1");
                return;
        }
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(maxAd, "p0");
                MainActivity mainActivity = (MainActivity) this.owner;
                // Logged before the flag is set, so it shows the previous value.
                Log.w("ADS (Applovin)", "onAdLoaded: appOpenShown:" + mainActivity.getViewModel().interstitialShown);
                MainViewModel viewModel = mainActivity.getViewModel();
                viewModel.interstitialAd.setValue((MaxInterstitialAd) this.callback);
                MainViewModel viewModel2 = mainActivity.getViewModel();
                // Reads the ad back from the view model; the null check skips the revenue listener
                // when the stored ad is null.
                MaxInterstitialAd maxInterstitialAd = (MaxInterstitialAd) viewModel2.interstitialAd.getValue();
                if (maxInterstitialAd != null) {
                    maxInterstitialAd.setRevenueListener(new AdConsentListener(mainActivity, 6));
                }
                MainViewModel viewModel3 = mainActivity.getViewModel();
                viewModel3.interstitialShown = true;
                MainViewModel viewModel4 = mainActivity.getViewModel();
                viewModel4.isAdReady.setValue(Boolean.FALSE);
                return;
            default:
                Intrinsics.checkNotNullParameter(maxAd, "p0");
                return;
        }
    }
}
