/*
 * Completes a calibration step by reading the current sensor from the step view model and
 * returning early when there is none. It stamps lastFixed with the current time in milliseconds
 * and sets isOk. It then collects the repository flow for that sensor to completion, discarding
 * the values.
 */
package app.calibration

import app.util2.OnceHolder
import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.sensor_calibration.step.CalibrationStepViewModel
import java.util.Calendar
import kotlinx.coroutines.flow.collect

class SensorCalibrationCoroutine(val stepViewModel: CalibrationStepViewModel) {
    suspend operator fun invoke() {
            val sensor = (stepViewModel.statusLiveData.value as SensorModel?) ?: return

            sensor.lastFixed = Calendar.getInstance().timeInMillis
            sensor.isOk = true

            stepViewModel.sensorRepository.collectSensor(sensor).collect()

            // postValue allows posting from any thread, and it happens only after the collect
            // above has finished.
            stepViewModel.resultLiveData.postValue(OnceHolder(sensor))
    }
}
