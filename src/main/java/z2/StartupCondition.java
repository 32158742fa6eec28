package z2;

import android.os.Looper;

import kotlin.jvm.functions.Function0;

/**
 * A thread condition ExecutorHolder checks before startup work: kind 0 holds when the caller is not
 * on the main thread; any other kind holds when it is.
 */
public final class StartupCondition implements Function0<Boolean> {
    public final int kind;

    public StartupCondition(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke() {
        boolean onMain = Looper.getMainLooper().getThread() == Thread.currentThread();
        return kind == 0 ? !onMain : onMain;
    }
}
