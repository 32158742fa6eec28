/*
 * Defers a Kotlin no-argument function until run(). Modes 0 and 1 hand the function to P.b and
 * P.a. Modes 2, 3 and every other value call invoke() on it directly, inside run() on whichever
 * thread runs it.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.P;

import java.util.ArrayList;
import java.util.List;

import app.util.DocumentFileUtils;
import kotlin.jvm.internal.Intrinsics;
import app.helpers.HelpersKt;

public final class CallbackRunnable implements Runnable {

    public final Function0 callback;
    public final int mode;

    public CallbackRunnable(int mode, Function0 callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Mode 1 calls P.a and mode 0 calls P.b, so the two are not in alphabetical order by mode.
        switch (mode) {
            case 0:
                P.b(callback);
                break;
            case 1:
                P.a(callback);
                break;
            case 2:
                // Throws a NullPointerException naming $moved when callback is null, so invoke()
                // is never reached with null.
                Intrinsics.checkNotNullParameter(callback, "$moved");
                callback.invoke();
                break;
            case 3:
                List entries = DocumentFileUtils.cachedEntries;
                // Same null rule as mode 2, but the exception names $callback.
                Intrinsics.checkNotNullParameter(callback, "$callback");
                callback.invoke();
                break;
            default:
                ArrayList threads = HelpersKt.getAppIconColorStrings();
                Intrinsics.checkNotNullParameter(callback, "$callback");
                callback.invoke();
                break;
        }
    }
}
