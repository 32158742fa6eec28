/*
 * Marks the sensor in progressData as fixed now and OK, and stores it through the repository.
 * After the flow completes, it posts the sensor in a OnceHolder to resultData. With no sensor in
 * progress, nothing happens.
 */
package sensorcalibration

import app.dashboard.SectionEmitter
import app.util2.OnceHolder
import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.sensor_calibration.accelerometer.CalibrationAccelerometerViewModel
import java.util.Calendar

public suspend fun CalibrationAccelerometerViewModel.runAccelerometerCalibration() {
    val diagnosticData = (this.progressData.value as SensorModel?) ?: return
    diagnosticData.lastFixed = Calendar.getInstance().timeInMillis
    diagnosticData.isOk = true
    this.repository.collectSensor(diagnosticData).collect(SectionEmitter.STEP_0)
    resultData.postValue(OnceHolder(diagnosticData))
}
