// Stand-in for Firebase Crashlytics' logger (com.google.firebase.crashlytics.internal.Logger); not the real SDK.
package com.google.firebase.crashlytics.internal;

import android.util.Log;

/** Writes to the Android log under the "FirebaseCrashlytics" tag, from INFO up or as the tag's level allows. */
public class Logger {
    public static final String TAG = "FirebaseCrashlytics";

    private static final Logger DEFAULT_LOGGER = new Logger(TAG);

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger() {
        return DEFAULT_LOGGER;
    }

    public void d(String text) {
        if (canLog(Log.DEBUG)) {
            Log.d(tag, text, null);
        }
    }

    public void w(String text, Throwable throwable) {
        if (canLog(Log.WARN)) {
            Log.w(tag, text, throwable);
        }
    }

    private boolean canLog(int level) {
        return Log.INFO <= level || Log.isLoggable(tag, level);
    }
}
