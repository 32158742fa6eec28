/*
 * Makes analytics logging synchronous: logEvent forwards a bundle to the delegate, then blocks for
 * up to 500 time units until Analytics reports an "_ae" event back through onEvent. The two
 * methods share the latch field. logEvent creates the latch before sending and clears it after
 * waiting, so onEvent only counts down while a send is in flight.
 */
package app.crashlytics.analytics;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.crashlytics.internal.Logger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.crashlytics.internal.TaggedHolder;

/**
 * Implementation of {@link AnalyticsEventListener} that waits for callback from Firebase Analytics
 * after an event has been posted to it.
 */
public final class CrashlyticsAnalyticsListener implements AnalyticsEventListener, EventLogger {
    /**
     * Serializes logEvent calls so only one latch exists at a time and each waiter gets its own
     * countdown.
     */
    public final Object lock = new Object();
    /**
     * Receives the bundle; in the shown code its logEvent sends it as event "_ae" with origin
     * "clx".
     */
    public final TaggedHolder delegate;
    /**
     * Unit for the fixed 500 wait, so MILLISECONDS gives a half-second limit.
     */
    public final TimeUnit timeUnit;

    /**
     * Non-null only while logEvent is waiting; onEvent reads it without taking the lock.
     */
    public CountDownLatch latch;

    public CrashlyticsAnalyticsListener(TaggedHolder delegate, TimeUnit timeUnit) {
        this.delegate = delegate;
        this.timeUnit = timeUnit;
    }

    @Override
    public void logEvent(Bundle bundle) {
        synchronized (lock) {
            Logger logger = Logger.getLogger();
            logger.d("Logging event _ae to Firebase Analytics with params " + bundle);
            // Reset the latch before waiting for the event.
            latch = new CountDownLatch(1);
            // The latch is created before this call, so a callback that fires during the send
            // still finds it.
            delegate.logEvent(bundle);

            logger.d("Awaiting app exception callback from Analytics...");
            try {
                // Returns false on timeout; either way the method goes on and returns without
                // throwing.
                boolean success = latch.await(500, timeUnit);
                if (success) {
                    logger.d("App exception callback received from Analytics listener.");
                } else {
                    logger.w(
                            "Timeout exceeded while awaiting app exception callback from Analytics listener.",
                            null);
                }
            } catch (InterruptedException e) {
                Log.e(
                        "FirebaseCrashlytics",
                        "Interrupted while awaiting app exception callback from Analytics listener.",
                        null);
            }
            // Cleared so that later "_ae" events with no waiter are ignored by onEvent.
            latch = null;
        }
    }

    @Override
    public void onEvent(String name, Bundle bundle) {
        // Reads the field once so the null check and the countdown use the same latch even if
        // logEvent clears it in between.
        CountDownLatch capturedLatch = latch;
        // No latch means nobody is waiting for the event.
        if (capturedLatch == null) {
            return;
        }
        if ("_ae".equals(name)) {
            capturedLatch.countDown();
        }
    }
}
