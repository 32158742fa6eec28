package calibration

import com.utils.antivirustoolkit.ui.sensor_calibration.light.CalibrationLightFragment

/** The light screen being calibrated, as the light CalibrationHandler reaches it. */
class LightCalibrationHolder(@JvmField val fragment: CalibrationLightFragment) {
    /** Shows the light calibration's progress (0 to 100) on the screen's ring. */
    fun setProgress(progress: Int) {
        fragment.binding.includedAnimation.progressBar.setProgressWithAnimation(progress.toFloat(), 500L)
    }
}
