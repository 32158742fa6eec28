package gyroscope

import app.util2.OnceHolder
import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.sensor_calibration.gyroscope.CalibrationGyroscopeViewModel
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope

/**
 * The work run when the gyroscope sweep is done: marks the sensor calibrated now, saves it, and
 * only then posts it to resultData. Nothing happens while no sensor is loaded.
 */
fun GyroscopeCalibrationCoroutine(viewModel: CalibrationGyroscopeViewModel): suspend CoroutineScope.() -> Unit = {
    val sensor = viewModel.statusData.value as SensorModel?
    if (sensor != null) {
        sensor.lastFixed = Calendar.getInstance().timeInMillis
        sensor.isOk = true
        viewModel.sensorRepository.collectSensor(sensor).collect {}
        viewModel.resultData.postValue(OnceHolder(sensor))
    }
}
