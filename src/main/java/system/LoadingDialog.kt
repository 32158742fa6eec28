package system

import android.app.ActivityManager
import android.content.Context
import android.text.format.Formatter
import memoryinfo.MemoryStat
import java.util.EnumMap
import kotlin.math.roundToInt

/**
 * The memory manager of the memory screen: reads ActivityManager.MemoryInfo.
 */
class LoadingDialog(val context: Context) {

    /** Total, used and free RAM and the threshold as short sizes, the used share as "NN%", and
     * whether the system is low on memory ("Yes"/"No"). */
    fun getMemoryInfo(): EnumMap<MemoryStat, String> {
        val info = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        val used = info.totalMem - info.availMem
        val map = EnumMap<MemoryStat, String>(MemoryStat::class.java)
        map[MemoryStat.TOTAL] = Formatter.formatShortFileSize(context, info.totalMem)
        map[MemoryStat.USED] = Formatter.formatShortFileSize(context, used)
        map[MemoryStat.FREE] = Formatter.formatShortFileSize(context, info.availMem)
        val percent = if (info.totalMem > 0) (used * 100.0 / info.totalMem).roundToInt() else 0
        map[MemoryStat.PERCENTAGE] = "$percent%"
        map[MemoryStat.LOW_MEMORY] = if (info.lowMemory) "Yes" else "No"
        map[MemoryStat.THRESHOLD] = Formatter.formatShortFileSize(context, info.threshold)
        return map
    }
}
