package g0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.notification.AnimationState;
import app.notification.ContextHolder;
import app.notification.ServiceSlot;

/**
 * A broadcast receiver registered by NotificationService.onCreate that hands every broadcast to
 * its delegate slot: the slot's owner is the service's registrar, and the slot index tells the
 * event receiver (0) from the package receiver (1).
 */
public final class DelegatingReceiver extends BroadcastReceiver {
    public AnimationState delegate;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !(delegate instanceof ServiceSlot)) {
            return;
        }
        ServiceSlot slot = (ServiceSlot) delegate;
        if (slot.owner instanceof ContextHolder) {
            ((ContextHolder) slot.owner).session.onBroadcast(slot.index, intent);
        }
    }
}
