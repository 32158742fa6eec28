/*
 * Marks the view model's current sensor as fixed now and stores it through the repository; only
 * after that flow completes is it posted to completed. Does nothing when touchPoints holds no
 * sensor.
 */
package app.sensor.calibration

import app.util2.OnceHolder
import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.sensor_calibration.touch_screen.CalibrationTouchScreenViewModel
import java.util.Calendar

suspend fun saveSensorTimestamp(model: CalibrationTouchScreenViewModel) {
    val sensor = (model.touchPoints.value as SensorModel?) ?: return
    sensor.lastFixed = Calendar.getInstance().timeInMillis
    sensor.isOk = true
    model.repository.collectSensor(sensor).collect { }
    model.completed.postValue(OnceHolder(sensor))
}
