/*
 * Wraps an M5 instance so that run() calls M5.b for mode 0, M5.a for mode 1 and M5.c for every
 * other mode.
 */
package app.dispatch;

import com.inmobi.media.M5;

public final class TripleTaskRunnable implements Runnable {

    public final M5 target;
    public final int mode;

    public TripleTaskRunnable(M5 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                M5.b(target);
                break;
            case 1:
                M5.a(target);
                break;
            default:
                // A mode of 2, 5 or -1 all take this branch.
                M5.c(target);
                break;
        }
    }
}
