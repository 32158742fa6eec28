// Stand-in for the Google UMP entry point (com.google.android.ump.UserMessagingPlatform); not the real SDK.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * Consent always completes as "not required" (a user outside the regions that need a form):
 * <ul>
 * <li>canRequestAds() is false until the first requestConsentInfoUpdate() has succeeded, then true;
 * the result is kept in the app's shared preferences, as the real SDK keeps it, so later launches
 * may request ads at once.</li>
 * <li>requestConsentInfoUpdate() posts its success listener to the main looper.</li>
 * <li>no form is needed (isConsentFormAvailable() is false); loadConsentForm() still succeeds with
 * a form whose show() reports a normal dismissal (null error) on the main looper.</li>
 * </ul>
 */
public final class UserMessagingPlatform {
    private static final String PREFS = "ump_stand_in";
    private static final String KEY_UPDATED = "consent_info_updated";

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new StandInConsentInformation(context.getApplicationContext());
    }

    public static void loadConsentForm(Context context, final OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        post(new Runnable() {
            @Override
            public void run() {
                onSuccess.onConsentFormLoadSuccess(new StandInConsentForm());
            }
        });
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static final class StandInConsentInformation implements ConsentInformation {
        private final SharedPreferences prefs;

        StandInConsentInformation(Context appContext) {
            prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }

        @Override
        public boolean canRequestAds() {
            return prefs.getBoolean(KEY_UPDATED, false);
        }

        @Override
        public boolean isConsentFormAvailable() {
            return false;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                final OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            post(new Runnable() {
                @Override
                public void run() {
                    prefs.edit().putBoolean(KEY_UPDATED, true).commit();
                    onSuccess.onConsentInfoUpdateSuccess();
                }
            });
        }
    }

    private static final class StandInConsentForm implements ConsentForm {
        @Override
        public void show(Activity activity, final OnConsentFormDismissedListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onConsentFormDismissed(null);
                }
            });
        }
    }
}
