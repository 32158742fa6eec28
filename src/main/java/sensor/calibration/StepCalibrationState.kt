package sensor.calibration

import android.os.Looper
import app.calibration.CalibrationProgressHelper

/**
 * State of the step calibration, shared by the screen and the step CalibrationHandler: the steps
 * counted and the helper that shows them on the step screen.
 */
object StepCalibrationState {
    /** Shows the progress on the step screen; the screen installs its own. */
    @JvmField
    var progressHelper: CalibrationProgressHelper? = null

    /** Receives the step-detector events (on the main looper). */
    @JvmField
    val messageHandler: CalibrationHandler = CalibrationHandler(Looper.getMainLooper(), 4)

    /** The handler the dashboard's sensor check touches: the same one. */
    val stepListener: CalibrationHandler
        get() = messageHandler

    @JvmField
    var count: Int = 0

    @JvmField
    var lastStep: Int = 0

    @JvmField
    var progress: Int = 0

    @JvmStatic
    fun reset() {
        count = 0
        lastStep = 0
        progress = 0
    }
}
