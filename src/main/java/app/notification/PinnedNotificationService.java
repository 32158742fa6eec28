package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import app.autostart.NotificationTask;
import app.model.BatteryEvent;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainActivity;
import com.utils.antivirustoolkit.ui.notifications.NotificationService;

/**
 * Base of NotificationService: a started service that runs in the foreground with a pinned
 * notification (opening the app), creates the notification channel, and owns the registrar: the
 * helper that shows and schedules notifications and holds the receivers NotificationService
 * registers (notificationHelper is the same object). Broadcasts reach onBroadcast through those
 * receivers.
 */
public abstract class PinnedNotificationService extends Service {
    public static final int PINNED_ID = 1;
    public static int initialIndex;

    public ContextHolder registrar;
    public BaseNotificationHelper notificationHelper;
    private int lastLevel = -1;
    private int lastHealth = -1;

    @Override
    public void onCreate() {
        super.onCreate();
        this.registrar = new ContextHolder(this, this);
        this.notificationHelper = this.registrar;
        this.registrar.createChannel();
        startPinned();
    }

    public final void startPinned() {
        Intent intent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(this, BaseNotificationHelper.CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_status)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.notification_pinned_av))
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
        try {
            startForeground(PINNED_ID, notification);
        } catch (Exception e) {
            // a foreground start not allowed now leaves a plain started service
            e.printStackTrace();
        }
    }

    /**
     * One broadcast from the receivers: slot 0 is screen, battery, power, Wi-Fi and the custom
     * push actions, slot 1 package added/removed. Battery events (low, power connected and
     * disconnected, a full charge, overheating) become battery notifications,
     * a Wi-Fi connection the Wi-Fi notice, each when shouldNotify allows it.
     */
    public void onBroadcast(int slot, Intent intent) {
        String action = intent.getAction();
        if (action == null || !(this instanceof NotificationService) || registrar == null) {
            return;
        }
        NotificationService service = (NotificationService) this;
        switch (action) {
            case Intent.ACTION_SCREEN_OFF:
                registrar.isScreenOn = false;
                return;
            case Intent.ACTION_USER_PRESENT:
                registrar.isScreenOn = true;
                registrar.showDelayedPush();
                return;
            case "ACTION.BIG.PUSH.AT":
            case "ACTION.SMALL.PUSH.AT":
            case "ACTION.CUSTOM.PUSH.AT":
            case "ACTION.OVERLAY.PUSH.AT":
                registrar.showDelayedPush();
                return;
            case "android.net.wifi.supplicant.CONNECTION_CHANGE":
                if (intent.getBooleanExtra("connected", false)) {
                    new Handler(Looper.getMainLooper()).postDelayed(new NotificationTask(service, 1), 5000L);
                }
                return;
            case Intent.ACTION_BATTERY_LOW:
                notifyBattery(service, BatteryEvent.BATTERY);
                return;
            case Intent.ACTION_POWER_CONNECTED:
                notifyBattery(service, BatteryEvent.CONNECTED);
                return;
            case Intent.ACTION_POWER_DISCONNECTED:
                notifyBattery(service, BatteryEvent.DISCONNECTED);
                return;
            case Intent.ACTION_BATTERY_CHANGED: {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                int percent = scale > 0 ? level * 100 / scale : level;
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                // FULL once, when the charge reaches 100% while plugged in.
                if (percent >= 100 && lastLevel >= 0 && lastLevel < 100
                        && (status == BatteryManager.BATTERY_STATUS_FULL || status == BatteryManager.BATTERY_STATUS_CHARGING)) {
                    notifyBattery(service, BatteryEvent.FULL);
                }
                lastLevel = percent;
                // OVERHEAT once, when the battery's health turns to overheat.
                int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
                if (health == BatteryManager.BATTERY_HEALTH_OVERHEAT && lastHealth != health) {
                    notifyBattery(service, BatteryEvent.OVERHEAT);
                }
                lastHealth = health;
                return;
            }
            default:
                // package added/removed: nothing to show
        }
    }

    private void notifyBattery(NotificationService service, BatteryEvent event) {
        if (service.actionedEnabled && service.shouldNotify(event.toString())) {
            registrar.showNotification(service.buildBatteryNotification(event), true);
        }
    }

    @Override
    public void onDestroy() {
        ContextHolder holder = this.registrar;
        if (holder != null) {
            try {
                if (holder.eventReceiver != null) {
                    getApplicationContext().unregisterReceiver(holder.eventReceiver);
                }
                if (holder.packageReceiver != null) {
                    getApplicationContext().unregisterReceiver(holder.packageReceiver);
                }
            } catch (IllegalArgumentException e) {
                // not registered
            }
            holder.handler.removeCallbacks(holder.delayedRunnable);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
