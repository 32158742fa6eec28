/*
 * Packs a ya_2 instance and a mode into a Runnable, so a later run() calls one static ya_2 method
 * with it: ya_2.a when mode is 0, and ya_2.b for every other value.
 */
package app.dispatch;

import com.inmobi.media.ya_2;

public final class ActionPairRunnable implements Runnable {

    public final ya_2 target;
    /**
     * Set once at construction, so every run() of one instance takes the same branch.
     */
    public final int mode;

    public ActionPairRunnable(int mode, ya_2 target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ya_2.a(target);
                break;
            default:
                ya_2.b(target);
                break;
        }
    }
}
