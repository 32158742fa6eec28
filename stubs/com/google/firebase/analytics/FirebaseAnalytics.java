// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics); not the real SDK.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sends nothing anywhere: logEvent() appends the event to an in-memory list, in call order, that a
 * test reads with getLoggedEvents() and empties with clearLoggedEvents(). One instance per process
 * and no FirebaseApp is needed. Safe to call from worker threads (EventLoggingWorker does).
 */
public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    private static final List<LoggedEvent> EVENTS = Collections.synchronizedList(new ArrayList<LoggedEvent>());

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /** Used by the Kotlin `Firebase.analytics` property, which has no Context to pass. */
    static FirebaseAnalytics instance() {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        // The bundle is copied, so a caller that reuses its bundle does not change a logged event.
        EVENTS.add(new LoggedEvent(name, params == null ? null : new Bundle(params)));
        Log.d("FirebaseAnalytics", "logEvent (stand-in, kept in memory): " + name + " " + params);
    }

    // ---- test hooks (not part of the real SDK) ----

    /** A copy of the events logged so far, oldest first. */
    public static List<LoggedEvent> getLoggedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<LoggedEvent>(EVENTS);
        }
    }

    public static void clearLoggedEvents() {
        EVENTS.clear();
    }

    /** One logEvent() call: the event name and a copy of its parameters (null if none were given). */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return name + " " + params;
        }
    }
}
