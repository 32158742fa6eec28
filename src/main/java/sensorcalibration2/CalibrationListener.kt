package sensorcalibration2

import androidx.lifecycle.viewModelScope
import com.utils.antivirustoolkit.ui.sensor_calibration.accelerometer.CalibrationAccelerometerFragment
import kotlinx.coroutines.launch
import sensor.BaseSensorManager
import sensorcalibration.runAccelerometerCalibration

/**
 * Gets the accelerometer calibration's progress from its CalibrationHandler: shows it on the
 * screen's ring and, at 95 (the handler's finish mark), stops listening and saves the sensor as
 * calibrated.
 */
class CalibrationListener(@JvmField val fragment: CalibrationAccelerometerFragment) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        fragment.binding.animationContainer.progressBar.setProgressWithAnimation(progress.toFloat(), 300L)
        if (progress >= 95) {
            BaseSensorManager.instance.stopListening()
            val viewModel = fragment.viewModel
            viewModel.viewModelScope.launch { viewModel.runAccelerometerCalibration() }
        }
    }
}
