/*
 * Stores a string, a boolean, an N4 and an L1 until run(). run() then passes all four, in that
 * order, to h2_2.b when mode is 0, or to h2_2.a for every other mode.
 */
package app.dispatch;

import com.inmobi.media.L1;
import com.inmobi.media.N4;
import com.inmobi.media.h2_2;

public final class ReportArgsRunnable implements Runnable {

    public final String text;
    public final boolean flag;
    public final N4 handler;
    public final L1 callback;
    public final int mode;

    /**
     * Takes the four forwarded values in call order, with mode last. All fields are final, so the
     * forwarded values cannot change between construction and run().
     */
    public ReportArgsRunnable(String text, boolean flag, N4 handler, L1 callback, int mode) {
        this.mode = mode;
        this.text = text;
        this.flag = flag;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                h2_2.b(text, flag, handler, callback);
                break;
            default:
                h2_2.a(text, flag, handler, callback);
                break;
        }
    }
}
