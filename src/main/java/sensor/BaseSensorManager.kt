package sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.HandlerThread
import android.os.PowerManager
import sensor.calibration.CalibrationHandler

/**
 * Events are handled on sensorThread, not on this thread itself.
 */
abstract class BaseSensorManager : HandlerThread("SensorManager"), SensorEventListener {
    @JvmField
    var sensorManager: SensorManager? = null

    @JvmField
    var sensor: Sensor? = null
    lateinit var context: Context
    @JvmField
    var sensorAvailable = false

    @JvmField
    var workerHandler: Handler? = null

    @JvmField
    var sensorThread: HandlerThread? = null

    private var messageHandler: Handler? = null
    @JvmField
    val tag: String = "BaseSensorManager"

    /**
     * sensorAvailable is false when the device has no sensor of this type. startListening relies
     * on sensorManager, so this must run first.
     */
    fun initSensor(context: Context, sensorType: Int) {
        val manager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager = manager
        sensor = manager.getDefaultSensor(sensorType)
        sensorAvailable = sensor != null
        this.context = context
    }

    fun setMessageHandler(handler: CalibrationHandler) {
        this.messageHandler = handler
    }

    fun startListening() {
        // Each call starts a new high-priority thread, and onSensorChanged runs on its looper
        // rather than on the main thread.
        sensorThread = HandlerThread(tag, Thread.MAX_PRIORITY).apply { start() }
        workerHandler = Handler(sensorThread!!.looper)
        sensorManager!!.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI, workerHandler)
    }

    fun stopListening() {
        sensorManager!!.unregisterListener(this)
        // Queued events are still delivered before the looper stops. This needs a prior
        // startListening.
        sensorThread!!.quitSafely()
    }

    /**
     * The one manager the calibration screens share (the callers' AppHaptics): each screen picks
     * its sensor with initSensor and its CalibrationHandler with setMessageHandler.
     */
    companion object {
        @JvmField
        val instance: BaseSensorManager = object : BaseSensorManager() {}

        /** The shared manager whose sensor is being listened to. */
        val activeSensor: BaseSensorManager
            get() = instance

        /** Whether the sensor last picked with initSensor exists on this device. */
        val sensorsAvailable: Boolean
            get() = instance.sensorAvailable

        fun initSensor(context: Context, sensorType: Int) = instance.initSensor(context, sensorType)

        /**
         * Wakes the screen that covering the proximity sensor turned off; does nothing while it
         * is on or before any initSensor.
         */
        @JvmStatic
        fun screenOn() {
            if (!instance::context.isInitialized) return
            val powerManager = instance.context.getSystemService(Context.POWER_SERVICE) as PowerManager
            if (!powerManager.isInteractive) {
                @Suppress("DEPRECATION")
                val wakeLock = powerManager.newWakeLock(
                    PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
                    "antivirustoolkit:screenOn"
                )
                wakeLock.acquire(3000L)
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null) {
            if (event.values.isNotEmpty()) {
                // The message code is the sensor type and the event is its object. Without a
                // message handler, events are dropped.
                messageHandler?.obtainMessage(event.sensor.type, event)?.sendToTarget()
            }
        }
    }
}
