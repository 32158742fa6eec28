/*
 * Measures how far the device has been turned and reports each step as a BarEntry to
 * FilterConstants.INSTANCE. Orientation events mark which of four angle bands, taken relative to
 * the first azimuth, have been reached, and turn that into progress in steps of 25. If that
 * progress is still below 10 ten seconds after the first accelerometer event, accelerometer mode
 * switches on and sums changes in the x value instead.
 */
package sensor.calibration

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import chart.BarEntry
import filter.FilterConstants
import kotlin.math.abs

class MotionSensorListener(context: Context) : SensorEventListener {
    val callback: (BarEntry) -> Unit = FilterConstants.INSTANCE
    @JvmField val sensorManager: SensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    val threshold: Float = 2f
    val minIntervalMs: Long = 500L
    var lastTimeMs: Long = 0
    var lastAngle: Float = 0F
    var lastValue: Float = 0F
    var totalRotation: Float = 0F
    @JvmField var accelerometer: Sensor? = null
    @JvmField var orientationSensor: Sensor? = null
    /**
     * NaN means no orientation reading has arrived yet; the first one becomes the zero reference.
     */
    var initialOrientation: Float = Float.NaN
    var active = false
    var startTimeMs: Long = 0
    var progress: Int = 0

    // Which rotation quadrants have been reached so far
    val quadArr = booleanArrayOf(false, false, false, false)

    /**
     * getDefaultSensor returns null when the device lacks that sensor, so either field may stay
     * null.
     */
    init {
        try {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            orientationSensor =
                sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        event?.let {
            if (event.sensor.type == Sensor.TYPE_ORIENTATION) {
                val values = event.values
                // Only the azimuth value is used as the angle.
                val orientation = values[0]

                if (initialOrientation.isNaN()) {
                    initialOrientation = orientation
                }

                // The angle runs backwards from the start: an initial 100 and a reading of 60 give
                // -40, which is normalized to 320, and 360 - 320 = 40 falls in the first band.
                val currentOrientation =
                    abs((360 - (orientation - initialOrientation).let { if (it < 0) it + 360 else it }).toInt())


                val progressset = ArrayList<Boolean>()
                // Angles between bands, such as 70, mark nothing, and a band once reached stays
                // reached, so progress never falls.
                if (currentOrientation in 30..60) {
                    quadArr[0] = true
                } else if (currentOrientation in 80..110) {
                    quadArr[1] = true
                } else if (currentOrientation in 160..190) {
                    quadArr[2] = true
                } else if (currentOrientation in 250..280) {
                    quadArr[3] = true
                }

                for (i in quadArr.indices) {
                    if (quadArr[i] != false) progressset.add(quadArr[i])
                }

                // Each reached band is worth 25, e.g. two bands give 50.
                progress = ((progressset.size / 4f) * 100).toInt()

                val azimuth = orientation - initialOrientation
                val azimuthDegrees = 360 - azimuth.let { if (it < 0) it + 360 else it }
                val deltaAngle = abs(azimuthDegrees - lastAngle)
                val deltaTime = System.currentTimeMillis() - lastTimeMs

                // An entry is sent only when the angle has moved at least 2 degrees since the last
                // sent one and more than 500 ms have passed; lastTimeMs starts at 0, so the first
                // qualifying reading passes the time check.
                if (deltaAngle >= threshold && deltaTime > minIntervalMs) {
                    lastTimeMs = System.currentTimeMillis()
                    lastAngle = azimuthDegrees

                    callback.let { it(BarEntry(azimuthDegrees, progress)) }
                }
            }

            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                if (startTimeMs == 0L) startTimeMs = System.currentTimeMillis()
                // Switch to accelerometer tracking when rotation progress stays low for 10 seconds
                if (progress < 10 && System.currentTimeMillis() - startTimeMs > 10000) {
                    // Nothing here sets active back to false, so once switched, the accelerometer
                    // path keeps running.
                    active = true
                }

                if (!active) return
                val value = event.values[0]
                val diff = value - lastValue
                // A change of 0.5 or less is ignored without moving lastValue, so slow drift
                // builds up until it crosses 0.5 and is then counted in full.
                if (abs(diff) > 0.5f) {
                    lastValue = value
                    totalRotation += abs(diff)
                }

                // This local progress shadows the field and leaves the orientation progress
                // unchanged; a totalRotation of 5 gives 25 here and an entry x of 25 * 360 = 9000.
                val progress = ((totalRotation / 20f) * 100f).toInt()
                callback.let { it(BarEntry(((totalRotation / 20f) * 100f) * 360f, progress)) }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
