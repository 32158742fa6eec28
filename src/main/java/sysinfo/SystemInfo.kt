package sysinfo

import java.io.File

/**
 * Facts about the device read from procfs.
 */
object SystemInfo {
    /**
     * The "key : value" lines of /proc/cpuinfo as a map (for example "Hardware" to the SoC
     * name). With several processor blocks a later key replaces an earlier one; an unreadable
     * file gives an empty map.
     */
    @JvmStatic
    fun getCpuInfo(): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        try {
            File("/proc/cpuinfo").forEachLine { line ->
                val index = line.indexOf(':')
                if (index > 0) {
                    map[line.substring(0, index).trim()] = line.substring(index + 1).trim()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return map
    }
}
