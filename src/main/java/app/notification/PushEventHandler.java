/*
 * Handles a push event for a PinnedNotificationService that is cast to NotificationService. It
 * caches the event value under the package part of the key and reloads settings. For keys carrying
 * the "$$$" marker, it also schedules the next notification after delayHours. It then starts
 * Firebase and analytics and logs the intent action. If the app was left more than an hour ago, it
 * enqueues an EventLoggingWorker with the stored exit screen, section and counter when both are
 * set, and clears the exit time.
 */
package app.notification;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import analytics.AnalyticsInit;
import app.notification2.NotificationInfo;
import app.prompt.AppPrefs;
import com.google.firebase.FirebaseApp;

import com.utils.antivirustoolkit.ui.event.EventLoggingWorker;
import com.utils.antivirustoolkit.ui.notifications.NotificationService;

import kotlin.text.StringsKt;

import kotlin.Pair;

public final class PushEventHandler {
   public final PinnedNotificationService service;

   public PushEventHandler(PinnedNotificationService service) {
      this.service = service;
   }

   public final void sendPushEvent(String key, int value, NotificationInfo notificationInfo) {
      NotificationService notificationService = (NotificationService) this.service;
      // keys carrying the "$$$" marker also reschedule the notification
      boolean push = StringsKt.contains(key, "$$$", false);
      // Without the marker the "" fallback is returned, so all such events share the empty key;
      // for example, "x$$$com.a" yields "com.a".
      String packageName = StringsKt.substringAfter(key, "$$$", "");
      notificationService.eventCache.put(packageName, Integer.valueOf(value));
      notificationService.loadSettings();
      if (push) {
         // Hours are converted to milliseconds; for example, a delayHours of 2 gives 7200000.
         notificationService.scheduleNotification(notificationService.delayHours * 3600000L);
      }

      FirebaseApp.initializeApp(notificationService.getApplicationContext());
      AnalyticsInit.start();
      Intent intent = notificationInfo.intent;
      String action = intent.getAction();
      if (action != null) {
         Log.w("TAG", "sendPushEvent: " + action + " shown " + intent.getStringExtra("type") + ' ' + intent.getStringExtra("raw"));
      }

      // report the last exit screen once more than an hour has passed since the app was left
      Context context = notificationService.getApplicationContext();
      // -1 marks that no exit was recorded, and 3600000 ms is one hour.
      long exitTime = AppPrefs.getLong(context, "exit_time", -1L);
      if (exitTime != -1L && System.currentTimeMillis() - exitTime > 3600000L) {
         context = notificationService.getApplicationContext();
         String exitScreen = AppPrefs.getString(context, "exit_screen", "");
         // exit_section is read directly from the preferences file AppPrefs.FILE in private mode
         // (0), not through AppPrefs.
         SharedPreferences sharedPreferences = notificationService.getApplicationContext().getSharedPreferences(AppPrefs.FILE, 0);
         String exitSection = sharedPreferences.getString("exit_section", "");
         context = notificationService.getApplicationContext();
         long exitCounter = AppPrefs.getLong(context, "exit_counter", 0L);
         if (exitScreen != null && exitScreen.length() != 0 && exitSection != null && exitSection.length() != 0) {
            Pair[] entries = new Pair[]{new Pair("exit_screen", exitScreen), new Pair("exit_section", exitSection), new Pair("exit_counter", Long.valueOf(exitCounter))};
            Data.Builder builder = new Data.Builder();
            // The three pairs are copied into the WorkManager input data under their keys.
            for (int index = 0; index < 3; index++) {
               Pair entry = entries[index];
               builder.put((String) entry.getFirst(), entry.getSecond());
            }

            Data data = builder.build();

            try {
               if (notificationService.getApplicationContext() != null) {
                  OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(EventLoggingWorker.class).setInputData(data).build();
                  WorkManager.getInstance(notificationService.getApplicationContext()).enqueue(request);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         // The exit time is removed even when the screen or section is empty, so each recorded
         // exit is checked for reporting only once.
         AppPrefs.remove(notificationService, "exit_time");
      }

   }
}
