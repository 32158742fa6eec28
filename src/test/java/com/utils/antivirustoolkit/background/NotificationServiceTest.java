/*
 * Robolectric tests that start NotificationService by hand, send it system broadcasts on the
 * shared Application, and check what it leaves in the shadow notification manager, the alarm
 * manager, WorkManager, AppPrefs and the recorded FirebaseAnalytics events. Values put in AppPrefs
 * before a start are what the service reads, so each test writes them first. Start.runFor moves
 * the main looper on between steps. await covers results that WorkManager produces on its own
 * threads, by polling while it keeps the looper moving.
 */
package com.utils.antivirustoolkit.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.Start;
import com.utils.antivirustoolkit.ui.MainActivity;
import com.utils.antivirustoolkit.ui.notifications.RestartServiceWorker;
import com.utils.antivirustoolkit.ui.notifications.NotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.notification.BaseNotificationHelper;
import app.prompt.AppPrefs;

/** The notification service as the host starts it; the boot receiver; the two workers through WorkManager. */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    /**
     * The Robolectric application that every broadcast, preference, permission and system-service
     * shadow in these tests goes through.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the most recently posted notification. It needs at least one posted notification,
     * since an empty list makes get(-1) throw IndexOutOfBoundsException.
     */
    private Notification last(ShadowNotificationManager notifications) {
        List<Notification> all = notifications.getAllNotifications();
        return all.get(all.size() - 1);
    }

    @Test
    public void batteryBroadcastsPostTheirNotificationsWhichOpenTheBatteryScreen() throws Exception {
        // The permission is granted before the service is created, so any check the service makes
        // when it starts already sees it.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // create() then startCommand(0, 1) runs onCreate and onStartCommand with flags 0 and start
        // id 1. The broadcasts below only turn into notifications if this start listens for them.
        NotificationService service = Robolectric.buildService(NotificationService.class).create().startCommand(0, 1).get();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // Counts are taken relative to this snapshot, so any notification the start itself posts
        // does not upset the sums below.
        int before = notifications.size();

        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_LOW));
        Start.runFor(100);
        assertEquals(before + 1, notifications.size());
        Notification low = last(notifications);
        assertEquals(R.layout.view_notification_battery_red, low.contentView.getLayoutId());
        String title = low.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
        // The low-battery title is one of five texts, so the pattern accepts any of them rather
        // than a fixed title.
        assertTrue(title, title.matches("Battery is running low|Save your battery|Battery check|Low charge|What drains your battery\\?"));

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        Start.runFor(100);
        assertEquals(before + 2, notifications.size());
        Notification charging = last(notifications);
        assertEquals(R.layout.view_notification_battery, charging.contentView.getLayoutId());
        // getSavedIntent recovers the Intent wrapped inside the notification's PendingIntent,
        // which is what a tap would send.
        Intent tap = shadowOf(charging.contentIntent).getSavedIntent();
        assertEquals("BATTERY_INFO", tap.getAction());
        assertEquals("actioned", tap.getStringExtra("type"));
        // The raw extra is "connected_" followed by a single digit from 1 to 5.
        assertTrue(tap.getStringExtra("raw"), tap.getStringExtra("raw").matches("connected_[1-5]"));

        // Opening the tap intent and giving it 3 s must land on the battery screen. The count then
        // drops from before + 2 to before + 1.
        MainActivity activity = Start.open(tap);
        Start.runFor(3000);
        assertEquals("InfoBatteryFragment", Start.screen(activity));
        // MainActivity cancels the notification that opened it
        assertEquals(before + 1, notifications.size());
    }

    @Test
    public void aBootBroadcastStartsTheService() {
        // setPackage makes the broadcast explicit to this app's package, so the app's own receiver
        // for it gets it.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        Start.runFor(100);
        // The receiver's startService call is recorded by the shadow application rather than
        // really starting anything, so the test reads that recorded intent back.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());
    }

    /** Waits (the main looper going on as on a device) until WorkManager's threads have done the work. */
    private static <T> T await(java.util.function.Supplier<T> done) throws InterruptedException {
        // Tries at most 201 times, with 25 ms of sleep and 10 ms of looper time between tries. It
        // returns the last value even if still unfinished, so callers must assert on it.
        T value = done.get();
        // Only null and Boolean.FALSE count as not yet done; any other value, Boolean.TRUE
        // included, ends the wait.
        for (int i = 0; i < 200 && (value == null || Boolean.FALSE.equals(value)); i++) {
            Thread.sleep(25);
            Start.runFor(10);
            value = done.get();
        }
        return value;
    }

    @Test
    public void eachStartSchedulesTheDelayedNotificationAndTheRestartWorker() throws Exception {
        // the delay the remote config stored (hours), and a social app the media notice may name
        AppPrefs.putLong(app, "notification_delay", 2L);
        // Builds package data for a social app and installs it into the shadow package manager, so
        // the service finds it among the installed packages.
        ApplicationInfo social = new ApplicationInfo();
        social.packageName = "org.telegram.messenger";
        social.nonLocalizedLabel = "Telegram";
        PackageInfo socialPackage = new PackageInfo();
        socialPackage.packageName = social.packageName;
        socialPackage.applicationInfo = social;
        shadowOf(app.getPackageManager()).installPackage(socialPackage);
        NotificationService service = Robolectric.buildService(NotificationService.class).create().startCommand(0, 1).get();
        long started = System.currentTimeMillis();
        // A held pending push shows that the start scheduled the delayed notification.
        assertNotNull(service.registrar.pendingPush);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // With notification_delay at 2 hours the alarm should fire 7,200,000 ms after the start.
        // The 1000 ms tolerance absorbs the time between the start and reading the clock.
        assertEquals(2 * 3_600_000L, alarm.triggerAtTime - started, 1000);

        // 5 s after the start the restart worker is (re)scheduled: every hour, after an hour
        Start.runFor(6000);
        WorkManager workManager = WorkManager.getInstance(app);
        // The unique work name is "work_" plus the package name. Exactly one entry shows that a
        // reschedule replaces the earlier request rather than adding a second.
        List<WorkInfo> work = workManager.getWorkInfosForUniqueWork("work_" + app.getPackageName()).get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        assertEquals(3_600_000L, work.get(0).getPeriodicityInfo().getRepeatIntervalMillis());
        assertEquals(3_600_000L, work.get(0).getInitialDelayMillis());
        // run through WorkManager, the worker starts the service when none runs
        shadowOf(app).clearStartedServices();
        // A one-time request for the same worker class runs it now instead of waiting for the
        // hourly period.
        workManager.enqueue(new OneTimeWorkRequest.Builder(RestartServiceWorker.class).build());
        Intent restarted = await(() -> shadowOf(app).getNextStartedService());
        assertNotNull(restarted);
        assertEquals(NotificationService.class.getName(), restarted.getComponent().getClassName());

        // two hours on, the delayed notification shows (the screen is on), and the next one is kept
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // Advances the looper clock by two hours, so the alarm set for notification_delay fires.
        ShadowLooper.idleMainLooper(2, TimeUnit.HOURS);
        Notification delayed = notifications.getNotification(BaseNotificationHelper.DELAYED_ID);
        assertNotNull(delayed);
        Intent tap = shadowOf(delayed.contentIntent).getSavedIntent();
        assertEquals("delayed", tap.getStringExtra("type"));
        assertTrue(tap.getAction(), tap.getAction().matches("SENSORS_CALIBRATION|ANTIVIRUS|JUNK|BATTERY_INFO"));
        // Still non-null after the delayed notification fired, meaning a following push was
        // scheduled.
        assertNotNull(service.registrar.pendingPush);
    }

    @Test
    public void aServiceStartThatThePhoneRefusesAsksWorkManagerToRetry() {
        // A phone refuses a plain service start while the app is in the background.
        Context refusing = new ContextWrapper(app) {
            @Override
            public ComponentName startService(Intent service) {
                throw new IllegalStateException("Not allowed to start service " + service + ": app is in background");
            }
        };
        // WorkerParameters built by hand with an inline executor (Runnable::run), so doWork can be
        // called directly without WorkManager.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        // When startService throws IllegalStateException, the worker must answer retry instead of
        // failing or reporting success.
        assertEquals(ListenableWorker.Result.retry(), new RestartServiceWorker(refusing, parameters).doWork());
    }

    @Test
    public void aNotificationAnHourAfterLeavingTheAppReportsTheExitThroughWorkManager() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The exit is placed two hours back, past the hour after leaving the app that the report
        // waits for.
        AppPrefs.putLong(app, "exit_time", System.currentTimeMillis() - 2 * 3_600_000L);
        AppPrefs.putString(app, "exit_screen", "InfoBatteryFragment");
        AppPrefs.putString(app, "exit_section", "BATTERY_INFO");
        AppPrefs.putLong(app, "exit_counter", 3L);
        FirebaseAnalytics.clearLoggedEvents();
        Robolectric.buildService(NotificationService.class).create().startCommand(0, 1);
        // A 50% level with overheat health is what should raise the red overheat notification.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_OVERHEAT));
        Start.runFor(100);
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        Notification overheat = last(notifications);
        assertEquals(R.layout.view_notification_battery_red, overheat.contentView.getLayoutId());
        assertTrue(shadowOf(overheat.contentIntent).getSavedIntent().getStringExtra("raw").matches("overheat_[1-5]"));
        // The exit event is logged through WorkManager off the main thread, so it is polled for
        // rather than read at once.
        FirebaseAnalytics.LoggedEvent event = await(() -> FirebaseAnalytics.getLoggedEvents().stream()
                .filter(e -> e.name.equals("exit_event_type_2")).findFirst().orElse(null));
        assertNotNull(event);
        // The event's quantity carries the exit_counter value written above, 3.
        assertEquals(3L, event.params.getLong("quantity"));
        // reported once
        assertEquals(-1L, AppPrefs.getLong(app, "exit_time", -1L));
    }

    @Test
    public void withNoSocialAppInstalledTheMediaNoticeNamesNone() {
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        // This test installs no package, so there is no social app to pick and the result is null.
        assertEquals(null, service.pickSocialPackage());
    }
}
