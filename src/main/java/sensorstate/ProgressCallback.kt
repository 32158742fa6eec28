package sensorstate

/** Shows a calibration's progress (0 to 100) on its screen. */
interface ProgressCallback {
    fun setProgress(progress: Int)
}
