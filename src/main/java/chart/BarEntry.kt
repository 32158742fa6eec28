package chart

/**
 * One compass-calibration reading from MotionSensorListener: the angle turned (degrees, or the
 * accelerometer fallback's scaled total) and the progress it gives (0 to 100).
 */
class BarEntry(@JvmField val angle: Float, @JvmField val progress: Int)
