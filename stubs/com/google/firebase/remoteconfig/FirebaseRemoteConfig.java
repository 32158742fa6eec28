// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig); not the real SDK.
package com.google.firebase.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * No server: fetchAndActivate() completes at once with false (nothing new was activated), so every
 * value comes from the defaults given through setDefaultsAsync(), or else the SDK's static
 * defaults ("" / false / 0). Each setDefaultsAsync() call replaces the whole default set, as in
 * the real SDK, so a test sets values with
 * {@code FirebaseRemoteConfig.getInstance().setDefaultsAsync(map)}. One instance per process; no
 * FirebaseApp is needed. Tasks are real play-services-tasks Tasks (Tasks.forResult).
 */
public final class FirebaseRemoteConfig {
    private static final String DEFAULT_VALUE_FOR_STRING = "";
    private static final long DEFAULT_VALUE_FOR_LONG = 0L;
    private static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    // The strings the real SDK accepts as booleans.
    private static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    private volatile Map<String, String> defaults = Collections.emptyMap();
    private volatile FirebaseRemoteConfigSettings settings; // kept only; nothing is fetched

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Values are stored as strings, as the real SDK stores them. */
    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        Map<String, String> copy = new HashMap<String, String>();
        for (Map.Entry<String, Object> e : defaults.entrySet()) {
            Object v = e.getValue();
            copy.put(e.getKey(), v instanceof byte[] ? new String((byte[]) v) : String.valueOf(v));
        }
        this.defaults = copy;
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(Boolean.FALSE);
    }

    public String getString(String key) {
        String v = defaults.get(key);
        return v != null ? v : DEFAULT_VALUE_FOR_STRING;
    }

    public boolean getBoolean(String key) {
        String v = defaults.get(key);
        if (v != null) {
            if (TRUE_REGEX.matcher(v).matches()) {
                return true;
            }
            if (FALSE_REGEX.matcher(v).matches()) {
                return false;
            }
            warn("Boolean", key);
        }
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }

    /** The public read of what RemoteConfigCompleteListener looks up through internals (notification_delay_h). */
    public long getLong(String key) {
        String v = defaults.get(key);
        if (v != null) {
            try {
                return Long.parseLong(v);
            } catch (NumberFormatException e) {
                warn("Long", key);
            }
        }
        return DEFAULT_VALUE_FOR_LONG;
    }

    private static void warn(String type, String key) {
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", type, key));
    }
}
