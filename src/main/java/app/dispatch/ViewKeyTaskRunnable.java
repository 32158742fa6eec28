/*
 * Defers a call to a0_2.a with a target, a screen object, a delay, a flag and an oa_2 value. The
 * mode decides whether the screen object is passed as an Activity (mode 0) or as a View (any other
 * mode).
 */
package app.dispatch;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.inmobi.media.a0_2;
import com.inmobi.media.oa_2;

public final class ViewKeyTaskRunnable implements Runnable {

    public final a0_2 target;
    /**
     * Typed as KeyEvent.Callback, which both Activity and View implement. The mode must match the
     * runtime type, or the cast in run() throws ClassCastException.
     */
    public final KeyEvent.Callback view;
    public final long delay;
    public final boolean flag;
    public final oa_2 listener;
    public final int mode;

    public ViewKeyTaskRunnable(a0_2 target, KeyEvent.Callback view, long delay,
                               boolean flag, oa_2 listener, int mode) {
        this.mode = mode;
        this.target = target;
        this.view = view;
        // Forwarded unchanged, along with flag and listener, in the same position for both modes.
        this.delay = delay;
        this.flag = flag;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                a0_2.a(target, (Activity) view, delay, flag, listener);
                break;
            default:
                a0_2.a(target, (View) view, delay, flag, listener);
                break;
        }
    }
}
