package hardware

import filters.LocalCpuFilter
import java.io.File

/**
 * The device's CPU cores, as the CPU widget shows them.
 */
object CpuInfo {
    /**
     * The number of cores listed under /sys/devices/system/cpu; where that cannot be read, the
     * processors available to the VM.
     */
    @JvmStatic
    fun coreCount(): Int = try {
        File("/sys/devices/system/cpu/").listFiles(LocalCpuFilter())?.size?.takeIf { it > 0 }
            ?: Runtime.getRuntime().availableProcessors()
    } catch (e: Exception) {
        Runtime.getRuntime().availableProcessors()
    }
}
