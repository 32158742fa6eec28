/*
 * The application class, which also acts as WorkManager's Configuration.Provider so that
 * WorkManager takes its settings from getWorkManagerConfiguration.
 */
package com.utils.antivirustoolkit;

import android.util.Log;

import androidx.work.Configuration;

import app.injection.BaseApplication;

public final class App extends BaseApplication implements Configuration.Provider {


    @Override
    public final void onTerminate() {
        super.onTerminate();
        Log.w("TAG", "onTerminate: ");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    @Override
    public final Configuration getWorkManagerConfiguration() {
        // With the minimum level at Log.INFO, WorkManager drops its verbose and debug log
        // messages.
        return new Configuration.Builder()
                .setMinimumLoggingLevel(Log.INFO)
                .build();
    }
}
