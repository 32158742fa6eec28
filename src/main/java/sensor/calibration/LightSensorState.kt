package sensor.calibration

import android.os.Looper
import calibration.LightCalibrationHolder

/**
 * State of the light-sensor calibration, shared by the screen and the type-2 CalibrationHandler:
 * the last light level, how many marked changes were seen, and the screen that shows them.
 */
object LightSensorState {
    /** The screen being calibrated. */
    @JvmField
    var holder: LightCalibrationHolder? = null

    /** Receives the light-sensor readings (on the main looper). */
    @JvmField
    val listener: CalibrationHandler = CalibrationHandler(Looper.getMainLooper(), 2)

    /** Smallest change, in percent of the last level, that counts; the screen sets it. */
    @JvmField
    var threshold: Float = 0f

    /** The level the next reading is compared with; null until the first reading. */
    @JvmField
    var lastValue: Float? = null

    @JvmField
    var hits: Int = 0

    /** Changes counted, as a float so that progress / 3 keeps its fraction. */
    @JvmField
    var progress: Float = 0f

    /** Changes needed to finish. */
    @JvmField
    var required: Int = 3

    @JvmStatic
    fun reset() {
        lastValue = null
        hits = 0
        progress = 0f
    }
}
