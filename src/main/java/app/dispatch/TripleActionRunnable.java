/*
 * Holds an E0 instance for run(), which calls E0.d on it for mode 0, x0_2.a for mode 1 and x0_2.b
 * for any other mode.
 */
package app.dispatch;

import com.inmobi.media.E0;
import com.inmobi.media.x0_2;

public final class TripleActionRunnable implements Runnable {

    public final E0 target;
    public final int mode;

    public TripleActionRunnable(E0 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Only mode 0 calls into E0 itself; the other modes hand the same instance to
                // x0_2.
                E0.d(target);
                break;
            case 1:
                x0_2.a(target);
                break;
            default:
                x0_2.b(target);
                break;
        }
    }
}
