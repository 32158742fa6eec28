/*
 * Keeps a Context for a later run(), which calls K9.a with it for mode 0, yc.b for mode 1 and yc.d
 * for any other mode.
 */
package app.dispatch;

import android.content.Context;

import com.inmobi.media.K9;
import com.inmobi.media.yc;

public final class ContextTaskRunnable implements Runnable {

    /**
     * Held by a strong reference for as long as this runnable itself is kept, for example while it
     * waits in a handler queue.
     */
    public final Context context;
    public final int mode;

    public ContextTaskRunnable(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                K9.a(context);
                break;
            case 1:
                yc.b(context);
                break;
            default:
                yc.d(context);
                break;
        }
    }
}
