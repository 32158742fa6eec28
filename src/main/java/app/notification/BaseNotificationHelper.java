package app.notification;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import app.notification2.NotificationInfo;

import com.utils.antivirustoolkit.R;

import g0.DelegatingReceiver;

/**
 * Shows the app's re-engagement notifications. A NotificationInfo carries title, short text, the
 * intent to open, the collapsed layout (requestCode), the expanded layout (flags), a colour
 * resource (priority, 0 for none), the long text (actionLabel) and the button text (actionUrl).
 * A delayed push is kept until its time comes; only one is pending at a time. isScreenOn follows
 * the screen (SCREEN_OFF / USER_PRESENT), and the receivers registered for the service are kept
 * here.
 */
public abstract class BaseNotificationHelper {
    public static final String CHANNEL_ID = "notifications";
    public static final int DELAYED_ID = 2;

    public final Context context;
    public boolean isScreenOn;
    public DelegatingReceiver eventReceiver;
    public DelegatingReceiver packageReceiver;
    public NotificationInfo pendingPush;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable delayedRunnable = this::showDelayedPush;
    private int nextId = 100;

    public BaseNotificationHelper(Context context) {
        this.context = context;
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        this.isScreenOn = powerManager == null || powerManager.isInteractive();
    }

    public final void createChannel() {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
    }

    /** Posts the notification now; actioned ones answer an event, the others were delayed. */
    public void showNotification(NotificationInfo info, boolean actioned) {
        createChannel();
        int id = actioned ? nextId++ : DELAYED_ID;
        Intent intent = info.intent;
        intent.putExtra("notificationId", id);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        RemoteViews small = new RemoteViews(context.getPackageName(), info.requestCode);
        small.setTextViewText(R.id.title, info.title);
        small.setTextViewText(R.id.details, info.message);
        RemoteViews big = new RemoteViews(context.getPackageName(), info.flags);
        big.setTextViewText(R.id.title, info.title);
        big.setTextViewText(R.id.details, info.actionLabel != null ? info.actionLabel : info.message);
        if (info.actionUrl != null) {
            big.setTextViewText(R.id.actionButton, info.actionUrl);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(info.iconResId)
                .setContentTitle(info.title)
                .setContentText(info.message)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(small)
                .setCustomBigContentView(big)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        if (info.priority != 0) {
            builder.setColor(ContextCompat.getColor(context, info.priority));
        }
        try {
            NotificationManagerCompat.from(context).notify(id, builder.build());
        } catch (SecurityException e) {
            // POST_NOTIFICATIONS not granted
            e.printStackTrace();
            return;
        }
        if (this instanceof ContextHolder) {
            // Reports the push; a delayed one carries the "$$$" marker, so the next one is
            // scheduled.
            String action = intent.getAction() != null ? intent.getAction() : "";
            String raw = intent.getStringExtra("raw");
            String key = actioned ? action : action + "$$$" + (raw != null ? raw : "");
            new PushEventHandler(((ContextHolder) this).session).sendPushEvent(key, id, info);
        }
    }

    /** Keeps the push and shows it after delayMs (replacing a push still pending). */
    public void scheduleDelayedPush(NotificationInfo info, long delayMs) {
        pendingPush = info;
        handler.removeCallbacks(delayedRunnable);
        handler.postDelayed(delayedRunnable, delayMs);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // The custom broadcast wakes the service's receiver even if the handler was lost.
            Intent wake = new Intent("ACTION.BIG.PUSH.AT").setPackage(context.getPackageName());
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, DELAYED_ID, wake,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + delayMs, pendingIntent);
        }
    }

    /** Shows the pending delayed push, if any and the screen is on; otherwise it stays pending. */
    public void showDelayedPush() {
        NotificationInfo info = pendingPush;
        if (info == null || !isScreenOn) {
            return;
        }
        pendingPush = null;
        handler.removeCallbacks(delayedRunnable);
        showNotification(info, false);
    }
}
