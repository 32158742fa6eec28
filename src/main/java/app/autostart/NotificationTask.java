/*
 * Runs one of two jobs for a NotificationService, picked by an int passed to the constructor and
 * fixed for the object's lifetime. Type 0 hands the service's application context to
 * RestartScheduler, so the periodic restart work gets queued. Any other type checks, in order,
 * that the network is connected and that the service's shouldNotify accepts the Wi-Fi supplicant
 * connection-change action. Only if both pass, and the service has a notification helper, does it
 * post a Wi-Fi notification that opens MainActivity.
 */
package app.autostart;

import android.content.Context;
import android.content.Intent;

import app.notification.BaseNotificationHelper;
import app.notification2.NotificationInfo;
import app.prefs.DeviceInfo;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainActivity;
import com.utils.antivirustoolkit.ui.notifications.NotificationService;

import kotlin.jvm.internal.Intrinsics;

import app.model.AppSectionState;

/**
 * Runnable, so the service can hand it to a thread or handler and have it run later, away from the
 * point where it was created.
 */
public final class NotificationTask implements Runnable {
    /**
     * Selects the branch in run; 0 is the only value with its own case, and every other value
     * falls through to default.
     */
    public final int taskType;
    public final NotificationService service;

    // Type 0 schedules the restart worker; any other type shows the Wi-Fi notification.
    @Override
    public final void run() {
        // Each branch ends in a return, so no case falls into another.
        switch (this.taskType) {
            case 0:
                int i = NotificationService.initialIndex;
                // Throws if service is null; this check sits outside the try, so that failure
                // leaves run uncaught rather than being printed.
                Intrinsics.checkNotNullParameter(service, "this$0");
                try {
                    Context applicationContext = service.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    // Failures while getting the context or scheduling are printed and swallowed,
                    // so a broken schedule never ends the calling thread.
                    RestartScheduler.scheduleRestart(applicationContext);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                int i2 = NotificationService.initialIndex;
                Intrinsics.checkNotNullParameter(service, "this$0");
                // Each guard below ends the run quietly when it fails: no connection, shouldNotify
                // rejecting the action, or a null notificationHelper all post nothing.
                if (DeviceInfo.Companion.isNetworkConnected(service)) {
                    if (service.shouldNotify("android.net.wifi.supplicant.CONNECTION_CHANGE")) {
                        BaseNotificationHelper baseNotificationHelper = service.notificationHelper;
                        if (baseNotificationHelper != null) {
                            String string = service.getString(R.string.notification_wifi_details);
                            String string2 = service.getString(R.string.notification_wifi_details);
                            // Tapping the notification opens MainActivity with action WIFI_INFO
                            // and extra type=actioned, which that activity can use to tell this
                            // entry point apart.
                            Intent intent = new Intent(service, MainActivity.class);
                            AppSectionState appSectionState = AppSectionState.JUNK;
                            intent.setAction("WIFI_INFO");
                            intent.putExtra("type", "actioned");
                            // The two layouts are the collapsed and expanded views of the
                            // notification.
                            baseNotificationHelper.showNotification(new NotificationInfo(string, string2, intent, R.layout.view_notification_wifi, R.layout.view_notification_wifi_expanded), true);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public NotificationTask(NotificationService service, int i) {
        this.taskType = i;
        this.service = service;
    }
}
