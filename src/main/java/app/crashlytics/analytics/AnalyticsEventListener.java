package app.crashlytics.analytics;

import android.os.Bundle;

/**
 * Listener for events from Firebase Analytics.
 */
public interface AnalyticsEventListener {
    /**
     * Event callback for events from Firebase Analytics
     *
     * @param name   The name of the event
     * @param bundle The bundle containing metadata for event
     */
    void onEvent(String name, Bundle bundle);
}
