package app.activity;

import android.util.Log;

import app.prompt.AppPrefs;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.utils.antivirustoolkit.ui.MainActivity;
import com.utils.antivirustoolkit.ui.MainViewModel;

import org.json.JSONException;

import kotlin.jvm.internal.Intrinsics;

import remoteconfig.RemoteConfig;

import config.ConfigContainer;
import config.ConfigManager;
import config.ConfigStore;

import app.model.ModeType;

public final class RemoteConfigCompleteListener implements OnCompleteListener {
    public final RemoteConfig remoteConfig;
    public final MainActivity activity;

    public RemoteConfigCompleteListener(RemoteConfig remoteConfig, MainActivity mainActivity) {
        this.remoteConfig = remoteConfig;
        this.activity = mainActivity;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        RemoteConfig remoteConfig = this.remoteConfig;
        MainActivity activity = this.activity;
        try {
            ConfigManager configManager = remoteConfig.configManager;
            ConfigStore activatedStore = configManager.activatedStore;
            ConfigContainer activatedConfigs = activatedStore.getBlocking();
            // Lookup order for notification_delay_h is activated configs, then defaults, else 0
            // with a warning. A missing or non-numeric value makes getLong throw, which falls
            // through to the next source.
            Long defaultDelay = null;
            Long activatedDelay;
            if (activatedConfigs != null) {
                try {
                    activatedDelay = activatedConfigs.configsJson.getLong("notification_delay_h");
                } catch (JSONException e) {
                    activatedDelay = null;
                }
            } else {
                activatedDelay = null;
            }
            long delayHours;
            if (activatedDelay != null) {
                // Listeners hear about this key only when the activated value is used, never for a
                // default or the 0 fallback.
                configManager.notifyListeners(activatedStore.getBlocking(), "notification_delay_h");
                delayHours = activatedDelay;
            } else {
                ConfigContainer defaultConfigs = configManager.defaultsStore.getBlocking();
                if (defaultConfigs != null) {
                    try {
                        defaultDelay = defaultConfigs.configsJson.getLong("notification_delay_h");
                    } catch (JSONException e) {
                        // a missing default is reported below
                    }
                }
                if (defaultDelay != null) {
                    delayHours = defaultDelay;
                } else {
                    Log.w("FirebaseRemoteConfig",
                            String.format("No value of type '%s' exists for parameter key '%s'.", "Long",
                            "notification_delay_h"));
                    delayHours = 0L;
                }
            }
            boolean notificationActionedEnabled = remoteConfig.getBoolean("notification_actioned_enabled");
            boolean startAdProgress = remoteConfig.getBoolean("on_start_ad_progress");
            boolean introWithProgress = remoteConfig.getBoolean("intro_with_progress_enabled");
            activity.getViewModel().sensorsFlowEnabled = remoteConfig.getBoolean("on_start_sensors_flow_enabled");
            // Mode 4 is MODE_MULTI_PROCESS. commit writes synchronously before the method
            // continues.
            activity.getSharedPreferences("settings_2", 4).edit().putBoolean("notification_actioned_enabled", notificationActionedEnabled).commit();
            Log.w("ADS", "abc: w " + delayHours + " " + notificationActionedEnabled);
            // A delay of 0, whether configured or the fallback, leaves any stored
            // notification_delay unchanged.
            if (delayHours != 0L) {
                AppPrefs.putLong(activity, "notification_delay", delayHours);
            }
            activity.getViewModel().isLoading = introWithProgress;
            activity.getViewModel().startAdProgress = startAdProgress;
            activity.getViewModel().setVariant(remoteConfig.getString("recommendation_view_type"));
            MainViewModel model = activity.getViewModel();
            String introType = remoteConfig.getString("permission_intro_type");
            // Only "type_a" selects ModeType.A. "type_base", any other string and null all give
            // BASE.
            model.permissionIntroType = Intrinsics.areEqual(introType, "type_base") ? ModeType.BASE : Intrinsics.areEqual(introType, "type_a") ? ModeType.A : ModeType.BASE;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
