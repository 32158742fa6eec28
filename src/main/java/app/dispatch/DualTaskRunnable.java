/*
 * Wraps a v8_2 instance so that run() calls v8_2.b with it when mode is 0 and v8_2.a for every
 * other mode.
 */
package app.dispatch;

import com.inmobi.media.v8_2;

public final class DualTaskRunnable implements Runnable {

    public final v8_2 target;
    public final int mode;

    public DualTaskRunnable(v8_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                v8_2.b(target);
                break;
            default:
                v8_2.a(target);
                break;
        }
    }
}
