package display

import android.app.Activity
import android.util.DisplayMetrics

/**
 * The metrics of the activity's display: the full display size in pixels, not only the app's
 * window, with its densities.
 */
class DisplayInfo(activity: Activity) {
    @JvmField
    val metrics: DisplayMetrics = DisplayMetrics().also {
        @Suppress("DEPRECATION")
        activity.windowManager.defaultDisplay.getRealMetrics(it)
    }
}
