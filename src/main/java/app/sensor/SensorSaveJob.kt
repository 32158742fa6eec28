/*
 * Stamps the current status record as fixed now and OK, waits for the collectSensor flow to
 * finish, and then posts the record in a OnceHolder. It does nothing if there is no record.
 */
package app.sensor

import app.util2.OnceHolder
import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.sensor_calibration.proximity.CalibrationProxomityViewModel
import java.util.Calendar

suspend fun sensorSaveJob(model: CalibrationProxomityViewModel): Unit {
    val action = (model.statusLiveData.value as SensorModel?)?:return
    action.lastFixed = Calendar.getInstance().timeInMillis
    action.isOk = true
    model.sensorRepository.collectSensor(action).collect {}
    model.resultLiveData.postValue(OnceHolder(action))
}
