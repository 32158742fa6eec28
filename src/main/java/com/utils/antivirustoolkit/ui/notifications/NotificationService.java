/*
 * Runs as a pinned notification service that registers broadcast receivers when created and, on
 * each start, schedules one randomly chosen notification after a configurable delay. onCreate
 * wires two DelegatingReceivers through the inherited registrar. onStartCommand loads the delay
 * and flag from preferences, calls scheduleNotification with the delay in milliseconds, and posts
 * a NotificationTask five seconds later. buildBatteryNotification turns a BatteryEvent into a
 * NotificationInfo using numbered string variants from resolveString, while shouldNotify
 * rate-limits each action using stored timestamps. Every notification built here opens
 * MainActivity with an action and extras that describe its kind.
 */
package com.utils.antivirustoolkit.ui.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.work.Configuration;

import app.notification.BaseNotificationHelper;
import app.notification.ContextHolder;
import app.notification.PinnedNotificationService;
import app.notification.ServiceSlot;

import app.prefs.DeviceInfo;

import app.notification2.NotificationInfo;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainActivity;

import kotlin.random.Random;
import kotlin.random.RandomKt;

import g0.DelegatingReceiver;

import kotlin.ranges.IntRange;

import app.autostart.NotificationTask;
import app.autostart.Quintuple;

import java.util.LinkedHashMap;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import battery.BatteryInfo;

import kotlin.collections.ArraysKt;

import app.prompt.AppPrefs;
import app.prompt.AppUtils;

import app.model.AppSectionState;
import app.model.BatteryEvent;
import app.model.SensorType;

public final class NotificationService extends PinnedNotificationService {
    public final LinkedHashMap eventCache = new LinkedHashMap();
    public BatteryInfo batteryReceiver;
    /**
     * Set by loadSettings from preferences; it is true when the key is absent.
     */
    public boolean actionedEnabled = true;
    /**
     * Hours to wait before the scheduled notification. It defaults to 4 and is overwritten by
     * loadSettings on each start.
     */
    public long delayHours = 4L;

    public final NotificationInfo buildBatteryNotification(BatteryEvent event) {
        // Kotlin's nextInt over an IntRange includes both ends, so n runs from 1 to 5 and picks
        // which numbered variant of every string is used.
        IntRange range = new IntRange(1, 5);
        int n = RandomKt.nextInt(Random.Default, range);
        Quintuple data;
        // The cases follow the declaration order of BatteryEvent's constants. Each builds a
        // Quintuple of title, details, short details, action label and n, and an ordinal above 5
        // throws NoWhenBranchMatchedException.
        switch (event.ordinal()) {
            case 0:
                data = new Quintuple(this.resolveString(n, "notification_battery_title"), this.resolveString(n, "notification_battery_details"), this.resolveString(n, "notification_battery_details_short"), this.resolveString(n, "notification_battery_action"), n);
                break;
            case 1:
                data = new Quintuple(this.resolveString(n, "notification_battery_full_title"), this.resolveString(n, "notification_battery_full_details"), this.resolveString(n, "notification_battery_full_details_short"), this.resolveString(n, "notification_battery_full_action"), n);
                break;
            case 2:
                data = new Quintuple(this.resolveString(n, "notification_battery_charging_title"), this.resolveString(n, "notification_battery_charging_details"), this.resolveString(n, "notification_battery_charging_details_short"), this.resolveString(n, "notification_battery_charging_action"), n);
                break;
            case 3:
                data = new Quintuple(this.resolveString(n, "notification_battery_disconnected_title"), this.resolveString(n, "notification_battery_disconnected_details"), this.resolveString(n, "notification_battery_disconnected_details_short"), this.resolveString(n, "notification_battery_disconnected_action"), n);
                break;
            case 4:
                data = new Quintuple(this.resolveString(n, "notification_battery_overheat_title"), this.resolveString(n, "notification_battery_overheat_details"), this.resolveString(n, "notification_battery_overheat_details_short"), this.resolveString(n, "notification_battery_overheat_action"), n);
                break;
            case 5:
                data = new Quintuple(this.resolveString(n, "notification_battery_delayed_title"), this.resolveString(n, "notification_battery_delayed_details"), this.resolveString(n, "notification_battery_delayed_details_short"), this.resolveString(n, "notification_battery_delayed_action"), n);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        String title = (String) data.first;
        String details = (String) data.second;
        String detailsShort = (String) data.third;
        String action = (String) data.fourth;
        Intent intent = new Intent((Context) this, MainActivity.class);
        AppSectionState section = AppSectionState.JUNK;
        intent.setAction("BATTERY_INFO");
        intent.putExtra("type", "actioned");
        String raw = event.toString();
        raw = raw.toLowerCase(Locale.ROOT);
        // The raw extra joins the lowercased event name and the variant number: FULL with n = 3
        // gives "full_3".
        intent.putExtra("raw", raw + "_" + ((Number) data.fifth).intValue());
        BatteryEvent full = BatteryEvent.FULL;
        int layout;
        // FULL and CONNECTED get the green layouts and color, and every other event gets the red
        // ones. The same test is repeated for each of the three choices.
        if (event != full && event != BatteryEvent.CONNECTED) {
            layout = R.layout.view_notification_battery_red;
        } else {
            layout = R.layout.view_notification_battery;
        }

        int expandedLayout;
        if (event != full && event != BatteryEvent.CONNECTED) {
            expandedLayout = R.layout.view_notification_battery_expanded_red;
        } else {
            expandedLayout = R.layout.view_notification_battery_expanded;
        }

        int color;
        if (event != full && event != BatteryEvent.CONNECTED) {
            color = R.color.colorStatusRed;
        } else {
            color = R.color.colorStatusGreen;
        }

        return new NotificationInfo(title, detailsShort, intent, layout, expandedLayout, color, details, action);
    }

    public final PendingIntent createPendingIntent(Intent intent) {
        // The request code is 0 for every intent. PendingIntent matching ignores extras, so
        // intents that differ only in extras resolve to the same PendingIntent, and the flags
        // decide how that one is updated.
        PendingIntent pendingIntent = PendingIntent.getActivity((Context) this, 0, intent, 201326592);
        return pendingIntent;
    }

    /**
     * Picks a random package from the socials array and draws again while its label equals the
     * package name (not installed); null when none of them is installed.
     */
    public final String pickSocialPackage() {
        String[] socials = this.getResources().getStringArray(R.array.socials);
        String packageName = ((String) ArraysKt.random(socials, Random.Default)).toString();
        String label = DeviceInfo.Companion.getAppLabel((Context) this, packageName);
        return packageName.equals(label) ? (anySocialInstalled(socials) ? this.pickSocialPackage() : null) : packageName;
    }

    /**
     * Returns true as soon as one package's label differs from its name. pickSocialPackage uses
     * this to return null when no draw could succeed; otherwise it keeps drawing at random until
     * it hits such a package.
     */
    private boolean anySocialInstalled(String[] socials) {
        for (String packageName : socials) {
            if (!packageName.equals(DeviceInfo.Companion.getAppLabel((Context) this, packageName))) return true;
        }
        return false;
    }

    public final String resolveString(int type, String key) {
        // Looks up the string resource named key + "_type_" + type, such as
        // "notification_battery_title_type_3". getIdentifier returns 0 when no such resource
        // exists, and that case, like any exception, falls back to
        // notification_info_battery_title.
        int identifier = this.getResources().getIdentifier(key + "_type_" + type, "string", this.getPackageName());

        try {
            String text;
            if (identifier != 0) {
                text = this.getString(identifier);
            } else {
                text = this.getString(R.string.notification_info_battery_title);
            }

            return text;
        } catch (Exception e) {
            e.printStackTrace();
            String fallback = this.getString(R.string.notification_info_battery_title);
            return fallback;
        }
    }

    public final void loadSettings() {
        Context context = this.getApplicationContext();
        // The flag comes from the "settings_2" preferences and the delay from AppPrefs. They
        // default to true and 4 hours when unset.
        this.actionedEnabled = context.getSharedPreferences("settings_2", 4).getBoolean("notification_actioned_enabled", true);
        context = this.getApplicationContext();
        this.delayHours = AppPrefs.getLong(context, "notification_delay", 4L);
        Log.w("hitech", "abc: " + this.delayHours + " " + this.actionedEnabled);
    }

    public final void scheduleNotification(long delayMs) {
        // n is drawn from 0 to 10 inclusive, which gives 11 values. Values 0 to 2 give a sensor
        // calibration notice (3 in 11). The pairs 3 to 4, 5 to 6, 7 to 8 and 9 to 10 give
        // antivirus, junk, battery info and social app media notices, 2 in 11 each.
        IntRange range = new IntRange(0, 10);
        Random random = Random.Default;
        int n = RandomKt.nextInt(random, range);
        if (0 <= n && n < 3) {
            // Every branch does nothing when the inherited registrar is null. Otherwise it hands a
            // NotificationInfo to scheduleDelayedPush with the same delay.
            BaseNotificationHelper helper = registrar;
            if (helper != null) {
                // A random SensorType name is passed both as the sensor extra and as the raw
                // extra.
                String sensor = ((SensorType) ArraysKt.random(SensorType.values(), random)).toString();
                String title = this.getString(R.string.notification_media_description);
                String details = this.getString(R.string.notification_media_description);
                Intent intent = new Intent((Context) this, MainActivity.class);
                AppSectionState section = AppSectionState.JUNK;
                intent.setAction("SENSORS_CALIBRATION");
                intent.putExtra("sensor", sensor);
                intent.putExtra("raw", sensor);
                intent.putExtra("type", "delayed");
                helper.scheduleDelayedPush(new NotificationInfo(title, details, intent, R.layout.view_notification_universal, R.layout.view_notification_universal_expanded), delayMs);
            }
        } else if (3 <= n && n < 5) {
            BaseNotificationHelper helper = registrar;
            if (helper != null) {
                String title = this.getString(R.string.notification_antivirus_title);
                String details = this.getString(R.string.notification_antivirus_details);
                Intent intent = new Intent((Context) this, MainActivity.class);
                AppSectionState section = AppSectionState.JUNK;
                intent.setAction("ANTIVIRUS");
                intent.putExtra("type", "delayed");
                helper.scheduleDelayedPush(new NotificationInfo(title, details, intent, R.layout.view_notification_universal, R.layout.view_notification_universal_expanded), delayMs);
            }
        } else if (5 <= n && n < 7) {
            BaseNotificationHelper helper = registrar;
            if (helper != null) {
                String title = this.getString(R.string.notification_junk_title);
                String details = this.getString(R.string.notification_junk_details);
                Intent intent = new Intent((Context) this, MainActivity.class);
                AppSectionState section = AppSectionState.JUNK;
                intent.setAction("JUNK");
                intent.putExtra("type", "delayed");
                helper.scheduleDelayedPush(new NotificationInfo(title, details, intent, R.layout.view_notification_universal, R.layout.view_notification_universal_expanded), delayMs);
            }
        } else if (7 <= n && n < 9) {
            BaseNotificationHelper helper = registrar;
            if (helper != null) {
                String title = this.getString(R.string.notification_info_battery_title);
                String details = this.getString(R.string.notification_info_battery_title);
                Intent intent = new Intent((Context) this, MainActivity.class);
                AppSectionState section = AppSectionState.JUNK;
                intent.setAction("BATTERY_INFO");
                intent.putExtra("type", "delayed");
                helper.scheduleDelayedPush(new NotificationInfo(title, details, intent, R.layout.view_notification_info_battery, R.layout.view_notification_info_battery_expanded), delayMs);
            }
        } else {
            BaseNotificationHelper helper = registrar;
            if (helper != null) {
                String packageName = this.pickSocialPackage();
                // no social app installed: no media notice this time
                if (packageName == null) return;
                String title = this.getString(R.string.notification_media_description);
                String details = this.getString(R.string.notification_media_description);
                Intent intent = new Intent((Context) this, MainActivity.class);
                AppSectionState section = AppSectionState.JUNK;
                intent.setAction("JUNK");
                intent.putExtra("packageName", packageName);
                intent.putExtra("isMedia", true);
                intent.putExtra("type", "delayed");
                intent.putExtra("raw", packageName);
                helper.scheduleDelayedPush(new NotificationInfo(title, details, intent, R.layout.view_notification_media_app, R.layout.view_notification_media_app_expanded), delayMs);
            }
        }
    }

    /**
     * Returns false while the helper reports the screen off, during the first 4 hours (14,400,000
     * ms) after FIRST_START_TIME, or when the same action was allowed within the last 4 hours. A
     * missing FIRST_START_TIME reads as 0, so the elapsed time is large and that check passes.
     */
    public final boolean shouldNotify(String action) {
        boolean notify = true;
        BaseNotificationHelper helper = this.registrar;
        if (helper != null && !helper.isScreenOn) {
            return false;
        }

        if (System.currentTimeMillis() - AppPrefs.getLong((Context) this, "FIRST_START_TIME", 0L) < 14400000L) {
            return false;
        }

        // these actions have no dedicated handling
        switch (action) {
            case "android.net.wifi.supplicant.CONNECTION_CHANGE":
            case "android.intent.action.PACKAGE_REMOVED":
            case "android.intent.action.PACKAGE_ADDED":
                break;
        }

        try {
            BatteryEvent.valueOf(action);
        } catch (IllegalArgumentException e) {
            // not a battery event
        }

        // The timestamp for each action is kept under "last_" + action. A last time 14,000,000 ms
        // ago blocks the action. A last time 14,400,001 ms ago allows it, and the stored timestamp
        // is then renewed.
        if (System.currentTimeMillis() - AppUtils.getSettingLong((Context) this, "last_" + action) <= 14400000L) {
            notify = false;
        }

        if (notify) {
            AppUtils.putSettingLong((Context) this, "last_" + action, System.currentTimeMillis());
        }

        return notify;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        ContextHolder holder = this.registrar;
        if (holder != null) {
            // The first receiver hears the battery, power, Wi-Fi supplicant and screen actions
            // plus the four custom push actions. Each DelegatingReceiver gets as its delegate a
            // ServiceSlot holding the holder and an index: 0 for these events and 1 for package
            // changes.
            String[] actions = new String[]{"android.intent.action.BATTERY_LOW", "android.intent.action.BATTERY_CHANGED", "android.intent.action.ACTION_POWER_CONNECTED", "android.intent.action.ACTION_POWER_DISCONNECTED", "android.net.wifi.supplicant.CONNECTION_CHANGE"};
            IntentFilter filter = new IntentFilter();

            for (int i = 0; i < actions.length; ++i) {
                filter.addAction(actions[i]);
            }

            filter.addAction("android.intent.action.USER_PRESENT");
            filter.addAction("android.intent.action.SCREEN_OFF");
            filter.addAction("ACTION.BIG.PUSH.AT");
            filter.addAction("ACTION.SMALL.PUSH.AT");
            filter.addAction("ACTION.CUSTOM.PUSH.AT");
            filter.addAction("ACTION.OVERLAY.PUSH.AT");
            holder.eventReceiver = new DelegatingReceiver();
            holder.eventReceiver.delegate = new ServiceSlot(holder, 0);

            IntentFilter packageFilter = new IntentFilter();
            packageFilter.addAction("android.intent.action.PACKAGE_ADDED");
            packageFilter.addAction("android.intent.action.PACKAGE_REMOVED");
            // Package added and removed broadcasts carry a package: data URI, so the filter needs
            // the "package" scheme to match them. That is why they get their own filter and
            // receiver.
            packageFilter.addDataScheme("package");
            holder.packageReceiver = new DelegatingReceiver();
            holder.packageReceiver.delegate = new ServiceSlot(holder, 1);

            int sdk = Build.VERSION.SDK_INT;
            Context context = holder.context;
            // From API 33 on, the overload that takes a flags argument is used for both receivers,
            // and older versions use the two-argument form. Both receivers are registered on the
            // application context.
            if (sdk >= 33) {
                context.getApplicationContext().registerReceiver(holder.eventReceiver, filter, 2);
                context.getApplicationContext().registerReceiver(holder.packageReceiver, packageFilter, 2);
            } else {
                context.getApplicationContext().registerReceiver(holder.eventReceiver, filter);
                context.getApplicationContext().registerReceiver(holder.packageReceiver, packageFilter);
            }

        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Settings are loaded before scheduling so the delay reflects the stored preference. The
        // default of 4 hours becomes 4 × 3,600,000 = 14,400,000 ms.
        this.loadSettings();
        this.scheduleNotification(this.delayHours * 3600000L);

        try {
            (new Configuration.Builder()).setMinimumLoggingLevel(4).build();
            // A NotificationTask for this service is posted on the main thread 5,000 ms later. Any
            // exception in this block is only printed.
            if (this.getApplicationContext() != null) {
                (new Handler(Looper.getMainLooper())).postDelayed((Runnable) (new NotificationTask(this, 0)), 5000L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 1;
    }
}
