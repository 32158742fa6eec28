package calibration

import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.sensor_calibration.light.CalibrationLightViewModel
import app.dashboard.SectionEmitter
import app.util2.OnceHolder
import java.util.Calendar

/**
 * Does nothing when status_v holds no SensorModel. The update flow is fully collected before the
 * model is posted.
 */
suspend fun CalibrationLightViewModel.LightCalibrationSuspend(){
    ((status_v.value as SensorModel?) ?: return).apply {
        lastFixed = Calendar.getInstance().timeInMillis
        isOk = true
        repository.updateSensor(this).collect(SectionEmitter.collector)
        value_v.postValue(OnceHolder(this))
    }
}
