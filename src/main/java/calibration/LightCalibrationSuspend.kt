package calibration

import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.sensor_calibration.light.CalibrationLightViewModel
import app.dashboard.SectionEmitter
import app.util2.OnceHolder
import java.util.Calendar

/**
 * Does nothing when statusLiveData holds no SensorModel. The update flow is fully collected before the
 * model is posted.
 */
suspend fun CalibrationLightViewModel.LightCalibrationSuspend(){
    ((statusLiveData.value as SensorModel?) ?: return).apply {
        lastFixed = Calendar.getInstance().timeInMillis
        isOk = true
        repository.collectSensor(this).collect(SectionEmitter.STEP_3)
        valueLiveData.postValue(OnceHolder(this))
    }
}
