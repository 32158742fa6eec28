package logging;

import android.util.Log;

/**
 * Error logging of the cloud scanner: the caller's message prefix followed by the exception's
 * message, under the scanner's "TL" tag.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void logError(Throwable e, StringBuilder prefix) {
        Log.e("TL", prefix.append(e.getMessage()).toString(), e);
    }
}
