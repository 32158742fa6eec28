package sensor.calibration

import android.os.Looper
import gyroscopecalibration.GyroscopeCalibrationHolder
import sensor.BaseSensorManager

/**
 * State of the gyroscope (axis sweep) calibration, shared by the screen and the type-1
 * CalibrationHandler: the first reading of each axis, the smallest and largest readings since,
 * the progress they give per axis, and the screen that shows it.
 */
object GyroscopeCalibration {
    /** The screen being calibrated; it installs itself before start(). */
    @JvmField
    var callback: GyroscopeCalibrationHolder? = null

    /** Receives the gravity-sensor readings (on the main looper). */
    @JvmField
    val gyroscopeListener: CalibrationHandler = CalibrationHandler(Looper.getMainLooper(), 1)

    /** Readings skipped so far while the sensor settles. */
    @JvmField
    var skipCount: Int = 0

    @JvmField var baseX: Float = 0f
    @JvmField var baseY: Float = 0f
    @JvmField var baseZ: Float = 0f
    @JvmField var minX: Float = 0f
    @JvmField var minY: Float = 0f
    @JvmField var minZ: Float = 0f
    @JvmField var maxX: Float = 0f
    @JvmField var maxY: Float = 0f
    @JvmField var maxZ: Float = 0f
    @JvmField var progressX: Int = 0
    @JvmField var progressY: Int = 0
    @JvmField var progressZ: Int = 0

    /**
     * Starts the sweep over: clears what earlier readings left and has the shared sensor manager
     * send its readings (the sensor picked with initSensor) here.
     */
    @JvmStatic
    fun start() {
        skipCount = 0
        baseX = 0f; baseY = 0f; baseZ = 0f
        minX = 0f; minY = 0f; minZ = 0f
        maxX = 0f; maxY = 0f; maxZ = 0f
        progressX = 0; progressY = 0; progressZ = 0
        val manager = BaseSensorManager.instance
        manager.setMessageHandler(gyroscopeListener)
        manager.startListening()
    }
}
