package platform

import android.os.Build

/** The device's API level, or null where it cannot be read. */
object SdkVersion {
    val sdkInt: Int? = try {
        Build.VERSION.SDK_INT
    } catch (e: Throwable) {
        null
    }
}
