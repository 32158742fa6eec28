/*
 * Passes a WeakReference to N7.b when mode is 0, or to N7.a otherwise, without dereferencing it
 * here.
 */
package app.dispatch;

import com.inmobi.media.N7;

import java.lang.ref.WeakReference;

public final class WeakRefTaskRunnable implements Runnable {

    /**
     * Being weak, the reference does not keep its referent alive, so the object may already be
     * collected by the time run() executes.
     */
    public final WeakReference reference;
    public final int mode;

    public WeakRefTaskRunnable(int mode, WeakReference reference) {
        this.mode = mode;
        this.reference = reference;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                N7.b(reference);
                break;
            default:
                N7.a(reference);
                break;
        }
    }
}
