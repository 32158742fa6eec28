/*
 * Drives the progress notification of a CopyMoveTask from the task's handler. Action 0 is the
 * first run, queued after the task's initial delay. It registers a "Copy/Move" channel with lights
 * and vibration off, titles the builder copying or moving, and starts the update chain. Any other
 * action is a periodic refresh queued by updateNotification itself.
 */
package app.callbacks;

import android.app.NotificationChannel;

import com.utils.antivirustoolkit.R;

import java.util.ArrayList;

public final class CopyProgressRunner implements Runnable {
    public final int action;
    public final CopyMoveTask task;

    public CopyProgressRunner(CopyMoveTask task, int action) {
        this.action = action;
        this.task = task;
    }

    @Override
    public final void run() {
        int action = this.action;
        CopyMoveTask task = this.task;
        switch (action) {
            case 0:
                {
                    // Set up the progress notification and start the periodic updates
                    int title = task.isCopy ? R.string.copying : R.string.moving;
                    FileActivity activity = task.activity;
                    String titleString = activity.getString(title);
                    ArrayList sharedList = app.helpers.HelpersKt.getAppIconColorStrings();
                    NotificationChannel channel = new NotificationChannel("Copy/Move", titleString, 2);
                    channel.enableLights(false);
                    channel.enableVibration(false);
                    app.util.FileHelpers.getNotificationManager(activity).createNotificationChannel(channel);
                    task.notificationBuilder.setContentTitle(titleString).setSmallIcon(R.drawable.ic_copy_vector).setChannelId("Copy/Move");
                    task.updateNotification();
                    return;
                }
            default:
                task.updateNotification();
                // Once copied kilobytes reach maxProgress, cancelled is set, so the next scheduled
                // refresh removes the notification and cancels the task; for example, 5000 of 5000
                // trips it.
                if (task.bytesCopied / 1000 >= task.maxProgress) {
                    task.cancelled = true;
                }
                return;
        }
    }
}
