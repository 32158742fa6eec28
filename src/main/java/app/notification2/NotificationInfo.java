/*
 * Immutable description of one notification. It carries title and message text, a target intent
 * with its request code and flags, a priority and an optional action label and URL.
 */
package app.notification2;

import android.content.Intent;

import com.utils.antivirustoolkit.R;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationInfo {
   public final int iconResId;
   public final String title;
   public final String message;
   public final Intent intent;
   public final int requestCode;
   public final int flags;
   public final int priority;
   public final String actionLabel;
   public final String actionUrl;

   public NotificationInfo(String title, String message, Intent intent, int requestCode, int flags) {
      // The short form leaves priority at 0 and sets no action label or URL.
      this(title, message, intent, requestCode, flags, 0, null, null);
   }

   public NotificationInfo(String title, String message, Intent intent, int requestCode, int flags, int priority, String actionLabel, String actionUrl) {
      // Every instance uses the same status icon; no constructor lets a caller choose it.
      this.iconResId = R.drawable.ic_notification_status;
      // A null title or message throws here, before any of them is stored.
      Intrinsics.checkNotNull(title);
      Intrinsics.checkNotNull(message);
      this.title = title;
      this.message = message;
      this.intent = intent;
      this.requestCode = requestCode;
      this.flags = flags;
      this.priority = priority;
      this.actionLabel = actionLabel;
      this.actionUrl = actionUrl;
   }
}
