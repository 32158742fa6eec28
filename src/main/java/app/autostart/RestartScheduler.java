/*
 * Queues a periodic WorkManager job that runs RestartServiceWorker roughly hourly, under one name
 * per app package.
 */
package app.autostart;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.utils.antivirustoolkit.ui.notifications.RestartServiceWorker;

import java.util.concurrent.TimeUnit;

public abstract class RestartScheduler {
    public static final void scheduleRestart(Context context) {
        try {
            // The interval is 60 minutes, and the first run is also delayed 60 minutes after
            // enqueueing.
            PeriodicWorkRequest build = new PeriodicWorkRequest.Builder(RestartServiceWorker.class, 60, TimeUnit.MINUTES).setInitialDelay(60, TimeUnit.MINUTES).build();
            WorkManager instance = WorkManager.getInstance(context);
            // REPLACE cancels any existing job under this name, so each call restarts the schedule
            // and its initial delay.
            instance.enqueueUniquePeriodicWork("work_" + context.getPackageName(), ExistingPeriodicWorkPolicy.REPLACE, build);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
