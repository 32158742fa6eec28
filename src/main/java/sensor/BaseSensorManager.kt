package sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.HandlerThread
import sensor.calibration.CalibrationHandler

/**
 * Events are handled on sensorThread, not on this thread itself.
 */
abstract class BaseSensorManager : HandlerThread("SensorManager"), SensorEventListener {
    var sensorManager: SensorManager? = null
        private set

    var sensor: Sensor? = null
        private set
    lateinit var context: Context
    var sensorAvailable = false
        private set

    var workerHandler: Handler? = null
        private set

    var sensorThread: HandlerThread? = null
        private set

    private var messageHandler: Handler? = null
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
