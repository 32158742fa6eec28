/*
 * Applies remote config values to MainActivity once its Boolean task completes. Notification
 * settings go to shared preferences and AppPrefs, while the start-up flags, the recommendation
 * variant and the permission intro type go to the view model. The task result is not checked, so
 * values come from whatever configs and defaults are active at that moment. An exception stops the
 * remaining assignments and is only printed, which leaves earlier writes in place.
 */
package app.activity;

import android.util.Log;

import app.prompt.AppPrefs;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.utils.antivirustoolkit.ui.MainActivity;
import com.utils.antivirustoolkit.ui.MainViewModel;

import org.json.JSONException;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.model.ModeType;

public final class RemoteConfigCompleteListener implements OnCompleteListener<Boolean> {
    public final FirebaseRemoteConfig remoteConfig;
    public final MainActivity activity;

    public RemoteConfigCompleteListener(FirebaseRemoteConfig remoteConfig, MainActivity mainActivity) {
        this.remoteConfig = remoteConfig;
        this.activity = mainActivity;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task<Boolean> task) {
        FirebaseRemoteConfig remoteConfig = this.remoteConfig;
        MainActivity activity = this.activity;
        try {
            // getLong looks in the activated configs, then the defaults, else gives 0 with a
            // warning.
            long delayHours = remoteConfig.getLong("notification_delay_h");
            boolean notificationActionedEnabled = remoteConfig.getBoolean("notification_actioned_enabled");
            boolean startAdProgress = remoteConfig.getBoolean("on_start_ad_progress");
            boolean introWithProgress = remoteConfig.getBoolean("intro_with_progress_enabled");
            activity.getViewModel().isFirstLaunch = remoteConfig.getBoolean("on_start_sensors_flow_enabled");
            // Mode 4 is Context.MODE_MULTI_PROCESS; commit writes synchronously before returning.
            activity.getSharedPreferences("settings_2", 4).edit().putBoolean("notification_actioned_enabled", notificationActionedEnabled).commit();
            Log.w("ADS", "abc: w " + delayHours + " " + notificationActionedEnabled);
            // A delay of 0, which getLong also returns for a missing key, leaves the stored
            // notification_delay unchanged.
            if (delayHours != 0L) {
                AppPrefs.putLong(activity, "notification_delay", delayHours);
            }
            activity.getViewModel().isLoading = introWithProgress;
            activity.getViewModel().startAdProgress = startAdProgress;
            // The variant is set before the intro type, so a failure here also skips the
            // permissionIntroType assignment.
            activity.getViewModel().setVariant(remoteConfig.getString("recommendation_view_type"));
            MainViewModel model = activity.getViewModel();
            String introType = remoteConfig.getString("permission_intro_type");
            // Only "type_a" selects ModeType.A; "type_base" and any other value fall back to BASE.
            model.permissionIntroType = Intrinsics.areEqual(introType, "type_base") ? ModeType.BASE : Intrinsics.areEqual(introType, "type_a") ? ModeType.A : ModeType.BASE;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
