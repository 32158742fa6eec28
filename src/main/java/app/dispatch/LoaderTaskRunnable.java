/*
 * Holds a Kotlin one-argument function and a Y9 value until run(). run() passes both to V9.a for
 * mode 0, to Y9.b for mode 1 and to Y9.a for any other mode.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

import com.inmobi.media.V9;
import com.inmobi.media.Y9;

public final class LoaderTaskRunnable implements Runnable {

    public final Function1 target;
    public final Y9 payload;
    public final int mode;

    public LoaderTaskRunnable(Function1 target, Y9 payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (mode) {
            // Only mode 0 goes to V9; the other modes stay within Y9.
            case 0:
                V9.a(target, payload);
                break;
            case 1:
                Y9.b(target, payload);
                break;
            default:
                Y9.a(target, payload);
                break;
        }
    }
}
