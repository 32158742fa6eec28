package filters

import java.io.File
import java.io.FileFilter

/**
 * Accepts the per-core entries of /sys/devices/system/cpu: "cpu" followed by digits only (cpu0,
 * cpu1, ...), not cpufreq, cpuidle and the like.
 */
class LocalCpuFilter : FileFilter {
    override fun accept(pathname: File): Boolean = pathname.name.matches(Regex("cpu[0-9]+"))
}
