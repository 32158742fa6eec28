package common;

import android.content.Context;

/**
 * A numbered helper of the loading and drawing views (LoadingCircleFady keeps kind 9 for its size
 * and kind 8 for its duration), and the completion signal of the touch-screen drawing.
 */
public final class ProgressHelper {
    public final int kind;

    public ProgressHelper(int kind) {
        this.kind = kind;
    }

    /** The drawing covers the screen: the same short vibration that ends the other calibrations. */
    public static void showCompletion(Context context) {
        helper.ProgressHelper.notifyFinished(context);
    }
}
