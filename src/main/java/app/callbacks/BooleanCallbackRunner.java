/*
 * Invokes an optional Kotlin Function1 with Boolean.TRUE when run. Every action value (0, 1 or any
 * other) does exactly this, so the outcome never depends on action. With a null callback the run
 * does nothing.
 */
package app.callbacks;

public final class BooleanCallbackRunner implements Runnable {
    public final int action;
    public final kotlin.jvm.functions.Function1 callback;

    public BooleanCallbackRunner(int action, kotlin.jvm.functions.Function1 callback) {
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int action = this.action;
        kotlin.jvm.functions.Function1 callback = this.callback;
        switch (action) {
            case 0:
                if (callback != null) {
                    callback.invoke(Boolean.TRUE);
                }
                return;
            case 1:
                if (callback != null) {
                    callback.invoke(Boolean.TRUE);
                }
                return;
            default:
                if (callback != null) {
                    callback.invoke(Boolean.TRUE);
                }
                return;
        }
    }
}
