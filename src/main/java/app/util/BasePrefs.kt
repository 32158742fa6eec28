package app.util

import android.content.Context
import android.content.SharedPreferences
import android.os.Environment

/**
 * The colour and storage settings (SharedPreferences "Prefs"): the system ("You") theme switch,
 * the text, background and primary colours, and the SD card and USB (OTG) paths.
 */
class BasePrefs(val context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)

    val isYouTheme: Boolean get() = prefs.getBoolean("is_using_system_theme", false)
    val textColor: Int get() = prefs.getInt("text_color", 0xFF333333.toInt())
    val backgroundColor: Int get() = prefs.getInt("background_color", -1)
    val primaryColor: Int get() = prefs.getInt("primary_color_2", 0xFFF57C00.toInt())
    val sdCardPath: String get() = prefs.getString("sd_card_path_2", "") ?: ""
    val otgPath: String get() = prefs.getString("otg_real_path", "") ?: ""
}

val Context.basePrefs: BasePrefs get() = BasePrefs(this)

/** The primary shared storage folder, without a trailing slash. */
fun getInternalStoragePath(context: Context): String =
    Environment.getExternalStorageDirectory().absolutePath.trimEnd('/')

/** Whether path lies on the saved SD card path. */
fun Context.isSdCardUri(path: String): Boolean {
    val sd = basePrefs.sdCardPath
    return sd.isNotEmpty() && path.startsWith(sd)
}

/** Whether path lies on the saved USB (OTG) storage path. */
fun Context.isUsbStorageUri(path: String): Boolean {
    val otg = basePrefs.otgPath
    return otg.isNotEmpty() && path.startsWith(otg)
}
