package dialog

import android.content.Context
import app.prompt.getSettingBoolean
import java.io.File

/**
 * The data a DEVICE_INFO or DEVICE_MEMORY launch loads ahead (the splash and progress screens run it
 * off the main thread and post the results to MainViewModel.junkSize and calibrationState).
 */
class LoadingDialog(val context: Context) {

    /** Bytes held in the app's internal and external cache folders, the junk a clean frees. */
    val junkSize: Long
        get() = sizeOf(context.cacheDir) + sizeOf(context.externalCacheDir)

    /** True once a sensor calibration has been finished (FIRST_CALIBRATION is then false). */
    val calibrationState: Boolean
        get() = !context.getSettingBoolean("FIRST_CALIBRATION", true)

    private fun sizeOf(file: File?): Long = when {
        file == null || !file.exists() -> 0L
        file.isDirectory -> file.listFiles()?.sumOf { sizeOf(it) } ?: 0L
        else -> file.length()
    }
}
