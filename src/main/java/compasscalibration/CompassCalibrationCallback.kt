package compasscalibration

import androidx.lifecycle.viewModelScope
import app.util2.OnceHolder
import chart.BarEntry
import com.bumptech.glide.e_2
import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.sensor_calibration.compass.CalibrationCompassFragment
import helper.ProgressHelper
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * Shows each compass reading on the screen's ring. At 100 it stops the sensors, vibrates, marks
 * the sensor calibrated now, saves it and then posts it to resultData; later readings are ignored.
 */
class CompassCalibrationCallback(@JvmField val fragment: CalibrationCompassFragment) : (BarEntry) -> Unit {
    var finished = false

    override fun invoke(entry: BarEntry) {
        if (finished) return
        val progress = entry.progress.coerceIn(0, 100)
        fragment.binding.progressBar.setProgressWithAnimation(progress.toFloat(), 300L)
        if (progress >= 100) {
            finished = true
            e_2.compassListener?.let { it.sensorManager.unregisterListener(it) }
            ProgressHelper.notifyFinished(fragment.requireContext())
            val viewModel = fragment.viewModel
            viewModel.viewModelScope.launch {
                val sensor = viewModel.statusData.value as SensorModel? ?: return@launch
                sensor.lastFixed = Calendar.getInstance().timeInMillis
                sensor.isOk = true
                viewModel.sensorRepository.collectSensor(sensor).collect {}
                viewModel.resultData.postValue(OnceHolder(sensor))
            }
        }
    }
}
