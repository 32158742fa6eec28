/*
 * Binds a PinnedNotificationService to a BaseNotificationHelper built from the given context,
 * keeping the service as session.
 */
package app.notification;

import android.content.Context;

public final class ContextHolder extends BaseNotificationHelper {
   public final PinnedNotificationService session;

   public ContextHolder(PinnedNotificationService service, Context context) {
      super(context);
      this.session = service;
   }
}
