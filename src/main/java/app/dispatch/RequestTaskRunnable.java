/*
 * Wraps an rc instance so that run() calls rc.c for mode 0, rc.a for mode 1 and rc.b for any other
 * mode.
 */
package app.dispatch;

import com.inmobi.media.rc;

public final class RequestTaskRunnable implements Runnable {

    public final rc target;
    public final int mode;

    public RequestTaskRunnable(rc target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                rc.c(target);
                break;
            case 1:
                rc.a(target);
                break;
            // Any mode outside 0 and 1 lands here; for example, 2, 7 and -1 all call rc.b.
            default:
                rc.b(target);
                break;
        }
    }
}
