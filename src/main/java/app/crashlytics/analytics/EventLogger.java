/*
 * One-way sink for an event bundle; no result or confirmation.
 */
package app.crashlytics.analytics;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(Bundle bundle);
}
