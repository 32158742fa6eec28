package sensor.calibration

import android.os.Looper
import sensorcalibration2.CalibrationListener

/**
 * State of the accelerometer (shake) calibration, shared by the screen and the type-0
 * CalibrationHandler: the shake hits counted so far, the progress they give and the listener
 * that shows it.
 */
object CalibrationState {
    /** Gets the progress after each counted reading; the screen installs its own. */
    @JvmField
    var listener: CalibrationListener? = null

    /** Receives the accelerometer readings (on the main looper). */
    @JvmField
    val handler: CalibrationHandler = CalibrationHandler(Looper.getMainLooper(), 0)

    /** Time of the last counted reading. */
    @JvmField
    var lastTimeMs: Long = 0

    @JvmField
    var hits: Int = 0

    @JvmField
    var progress: Int = 0

    @JvmField
    var step: Int = 0

    /** Starts the count again from zero. */
    @JvmStatic
    fun reset() {
        hits = 0
        progress = 0
        step = 0
        lastTimeMs = 0
    }
}
