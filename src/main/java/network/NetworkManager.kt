package network

import android.content.Context

/**
 * Daily traffic totals of the Wi-Fi screen, in GB, keyed by the start time of each day's window.
 * The screen fills them from NetworkStatsManager.
 */
class NetworkManager(val context: Context) {
    val wifiBytes = HashMap<Long, Float>()
    val mobileBytes = HashMap<Long, Float>()

    companion object {
        /** Bytes to gigabytes (1024^3). */
        @JvmStatic
        fun toGigabytes(bytes: Long): Float = bytes / (1024f * 1024f * 1024f)
    }
}
