package z2;

import android.util.Log;

import kotlin.jvm.functions.Function0;

/**
 * Checks a thread condition before startup work and, when it does not hold, logs the message the
 * caller supplies (built only then). The work itself is not stopped.
 */
public final class StartupHelper {
    private static final String TAG = "StartupHelper";

    public static void run(Function0<Boolean> condition, Function0<String> message) {
        if (!condition.invoke()) {
            Log.w(TAG, message.invoke());
        }
    }
}
