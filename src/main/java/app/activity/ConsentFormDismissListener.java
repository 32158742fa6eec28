/*
 * Starts ads for MainActivity once the consent form is dismissed, and logs the form error code, or
 * null when no error was reported.
 */
package app.activity;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.utils.antivirustoolkit.ui.MainActivity;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final MainActivity activity;

    public ConsentFormDismissListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError formError) {
        MainActivity activity = this.activity;
        Log.w("TAG",
                new StringBuilder("prepareAdmob: SHOW: ").append(formError != null ? Integer.valueOf(formError.getErrorCode()) : null)
                .toString());
        // initAds runs whether or not the dismissal reported an error, so a failed form does not
        // keep ads from starting.
        activity.initAds();
    }
}
