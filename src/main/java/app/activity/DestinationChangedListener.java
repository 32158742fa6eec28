/*
 * On every navigation change, logs a screen_view analytics event with the destination label, then
 * publishes that label and its matching app section to the activity's view model.
 */
package app.activity;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.utils.antivirustoolkit.ui.MainActivity;

import provider.ApplicationContextProvider;

import app.model.AppSectionState;

public final class DestinationChangedListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public DestinationChangedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // androidx.navigation.NavController.OnDestinationChangedListener
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        MainActivity activity = this.activity;
        // The event is logged before the try block, so failures in the view model updates below
        // cannot stop it; screen_class is always "MainActivity".
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(activity);
        ApplicationContextProvider params = new ApplicationContextProvider(13);
        // String.valueOf turns a null label into the text "null", which is then logged as the
        // screen name.
        String screenName = String.valueOf(navDestination.getLabel());
        ((Bundle) params.bundle).putString("screen_name", screenName);
        ((Bundle) params.bundle).putString("screen_class", "MainActivity");
        instance.logEvent("screen_view", (Bundle) params.bundle);
        try {
            activity.getViewModel().destinationLabel.setValue(String.valueOf(navDestination.getLabel()));
            MutableLiveData section = activity.getViewModel().destinationSection;
            AppSectionState state = MainActivity.featureFromName(String.valueOf(navDestination.getLabel()));
            String sectionName;
            // A label that featureFromName does not map gives a null state, and the section
            // becomes "UNKNOWN".
            if (state == null || (sectionName = state.toString()) == null) {
                sectionName = "UNKNOWN";
            }
            section.setValue(sectionName);
        } catch (Exception e) {
            // On failure both values are reset to null, so observers see neither a stale label nor
            // a stale section.
            activity.getViewModel().destinationLabel.setValue(null);
            activity.getViewModel().destinationSection.setValue(null);
            e.printStackTrace();
        }
    }
}
