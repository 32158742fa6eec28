package calibration

import androidx.fragment.app.Fragment
import com.utils.antivirustoolkit.ui.sensor_calibration.light.CalibrationLightFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.proximity.CalibrationProxomityFragment
import sensorstate.ProgressCallback

/**
 * A screen and a number saying which screen it is. The proximity calibration uses kind 0 for the
 * light screen (its proximity fallback) and 1 for the proximity screen; the recommendation view
 * uses its own numbering of the screens that host it.
 */
open class FragmentProgressCallback(@JvmField val fragment: Fragment, @JvmField val kind: Int) : ProgressCallback {
    /** Shows the proximity calibration's progress on the screen's ring. */
    override fun setProgress(progress: Int) {
        when (kind) {
            0 -> (fragment as CalibrationLightFragment).binding.includedAnimation.progressBar
                .setProgressWithAnimation(progress.toFloat(), 500L)

            else -> (fragment as CalibrationProxomityFragment).binding.animationContainer.progressBar
                .setProgressWithAnimation(progress.toFloat(), 500L)
        }
    }
}
