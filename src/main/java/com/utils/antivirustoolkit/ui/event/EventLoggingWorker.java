/*
 * Logs an exit analytics event from a WorkManager job. doWork reads string values under
 * exit_screen and exit_section and a Long under exit_counter from the input data, and writes a
 * warning log line either way. When both strings are non-empty and the counter is present, it
 * sends a FirebaseAnalytics event named exit_event_type_2 with the counter under quantity.
 */
package com.utils.antivirustoolkit.ui.event;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import provider.ApplicationContextProvider;

public final class EventLoggingWorker extends Worker {
    @Override
    public final Result doWork() {

        FirebaseAnalytics mFirebaseAnalytics;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());

        Map<String, Object> mapInput = this.getInputData().getKeyValueMap();
        // If any of these keys holds a value of another type, the cast throws ClassCastException
        // and the work fails instead of returning success.
        String screen = (String) mapInput.getOrDefault("exit_screen", null);
        String section = (String) mapInput.getOrDefault("exit_section", null);
        Long currentTime = (Long) mapInput.getOrDefault("exit_counter", null);
        if (screen == null || screen.length() == 0 || section == null || section.length() == 0) {
            Log.w("TAG", "doWork: empty");
        } else {
            Log.w("TAG", "doWork: SENT " + screen + " " + section + " " + currentTime);
            // A missing counter still produces the SENT log line but no analytics event.
            if (currentTime != null) {
                ApplicationContextProvider params = new ApplicationContextProvider(13);
                long longValue = currentTime;
                ((Bundle) params.bundle).putLong("quantity", longValue);
                mFirebaseAnalytics.logEvent("exit_event_type_2", (Bundle) params.bundle);
            }
        }
        // Success is returned for empty input as well, so WorkManager does not reschedule work
        // whose event was skipped.
        Result result = Result.success();
        Intrinsics.checkNotNullExpressionValue(result, "success(...)");
        return result;
    }

    public EventLoggingWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParams, "workerParams");
    }
}
