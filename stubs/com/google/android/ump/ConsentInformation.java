// Stand-in for the Google UMP consent state (com.google.android.ump.ConsentInformation); not the real SDK.
package com.google.android.ump;

import android.app.Activity;

/**
 * The SDK's interface also has getConsentStatus() and reset(), which this stub leaves out.
 */
public interface ConsentInformation {
    boolean canRequestAds();

    boolean isConsentFormAvailable();

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
