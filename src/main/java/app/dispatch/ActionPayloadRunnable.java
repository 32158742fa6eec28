/*
 * Holds an E0 target and a ya_2 payload until run(), which passes both to E0.c when mode is 0 and
 * to E0.b for any other mode, negative values included.
 */
package app.dispatch;

import com.inmobi.media.E0;
import com.inmobi.media.ya_2;

public final class ActionPayloadRunnable implements Runnable {

    public final E0 target;
    public final ya_2 payload;
    public final int mode;

    /**
     * Takes mode as the last argument, while ActionPairRunnable takes it first.
     */
    public ActionPayloadRunnable(E0 target, ya_2 payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                E0.c(target, payload);
                break;
            default:
                E0.b(target, payload);
                break;
        }
    }
}
