package sensor.calibration

import android.os.Looper
import sensor.BaseSensorManager
import sensorstate.ProgressCallback

/**
 * State of the proximity calibration (also the light screen's fallback), shared by the screen and
 * the type-3 CalibrationHandler: how many times the sensor was covered and whom to tell.
 */
object ProximitySensorState {
    /** Shows the progress; a FragmentProgressCallback naming the screen. */
    @JvmField
    var callback: ProgressCallback? = null

    /** Receives the proximity readings (on the main looper). */
    @JvmField
    val handler: CalibrationHandler = CalibrationHandler(Looper.getMainLooper(), 3)

    /** Set when a cover was counted; start() clears it so the next cover counts. */
    @JvmField
    var completed: Boolean = false

    @JvmField
    var count: Int = 0

    @JvmField
    var progress: Int = 0

    /**
     * Has the shared sensor manager (its sensor picked with initSensor) send readings here again,
     * ready to count the next cover.
     */
    @JvmStatic
    fun start() {
        completed = false
        val manager = BaseSensorManager.instance
        manager.setMessageHandler(handler)
        manager.startListening()
    }

    @JvmStatic
    fun reset() {
        completed = false
        count = 0
        progress = 0
    }
}
