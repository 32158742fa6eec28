/*
 * Delivers the stored boolean to an optional Kotlin Function1 when run. Every action value (0, 1
 * or any other) takes the same path: the value is boxed and passed to the callback if it is
 * non-null, and a null callback makes the run a no-op.
 */
package app.callbacks;

public final class BooleanArgCallbackRunner implements Runnable {
    public final int action;
    public final kotlin.jvm.functions.Function1 callback;
    public final boolean value;

    /**
     * Arguments come in the order callback, value, action, unlike BooleanCallbackRunner, which
     * takes action first.
     */
    public BooleanArgCallbackRunner(kotlin.jvm.functions.Function1 callback, boolean value, int action) {
        this.action = action;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void run() {
        int action = this.action;
        boolean value = this.value;
        kotlin.jvm.functions.Function1 callback = this.callback;
        switch (action) {
            case 0:
                if (callback != null) {
                    callback.invoke(value);
                }
                return;
            case 1:
                if (callback != null) {
                    callback.invoke(value);
                }
                return;
            default:
                if (callback != null) {
                    callback.invoke(value);
                }
                return;
        }
    }
}
