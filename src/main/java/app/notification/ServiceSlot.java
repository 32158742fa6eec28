/*
 * Pairs an index with the ContextHolder that owns it, stored as its BaseNotificationHelper base
 * type.
 */
package app.notification;

public final class ServiceSlot implements AnimationState {
   public final int index;
   public final BaseNotificationHelper owner;

   public ServiceSlot(ContextHolder holder, int index) {
      this.index = index;
      this.owner = holder;
   }
}
