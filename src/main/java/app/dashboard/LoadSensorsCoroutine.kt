/*
 * Builds one SensorModel(name, false, 0, 0) per SensorType and writes the list through the
 * repository. For the accelerometer, gyroscope and step types it first initializes an Android
 * sensor through the shared manager and keeps the entry only if sensorsAvailable is true
 * afterwards. The compass is always kept. Without a context no sensor is initialized and every
 * type is kept.
 */
package app.dashboard

import android.content.Context
import android.hardware.Sensor
import app.data.ConsoleSink
import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.dashboard.DashboardViewModel
import app.model.SensorType
import sensor.BaseSensorManager as AppHaptics
import sensor.calibration.CalibrationState
import sensor.calibration.GyroscopeCalibration
import sensor.calibration.MotionSensorListener
import sensor.calibration.StepCalibrationState

// Sensors that are not available on the device are left out of the list
suspend fun loadSensors(viewModel: DashboardViewModel, context: Context?) = loadSensors(viewModel.repository, context)

// Writes the sensors table; the dashboard and the sensor list both fill it when it is empty.
suspend fun loadSensors(repository: ConsoleSink, context: Context?) {
    val data = SensorType.values().mapNotNullTo(ArrayList()) { type ->
        when {
            // The also block runs initSensor before takeIf reads the flag; once the flag passes,
            // the listener value itself is dropped and only the model is kept.
            type == SensorType.ACCELEROMETR && context != null -> CalibrationState.handler.also { AppHaptics.initSensor(context, Sensor.TYPE_LINEAR_ACCELERATION) }.takeIf { AppHaptics.sensorsAvailable }?.let { SensorModel(type.toString(), false, 0, 0) }
            type == SensorType.GYROSCOPE && context != null -> GyroscopeCalibration.gyroscopeListener.also { AppHaptics.initSensor(context, Sensor.TYPE_GRAVITY) }.takeIf { AppHaptics.sensorsAvailable }?.let { SensorModel(type.toString(), false, 0, 0) }
            // The compass stores a new MotionSensorListener and skips the availability check.
            type == SensorType.COMPASS && context != null -> { com.bumptech.glide.e_2.compassListener = MotionSensorListener(context); SensorModel(type.toString(), false, 0, 0) }
            type == SensorType.STEP && context != null -> StepCalibrationState.stepListener.also { AppHaptics.initSensor(context, Sensor.TYPE_STEP_DETECTOR) }.takeIf { AppHaptics.sensorsAvailable }?.let { SensorModel(type.toString(), false, 0, 0) }
            else -> SensorModel(type.toString(), false, 0, 0)
        }
    }
    repository.updateSensorList(data).collect { }
}
