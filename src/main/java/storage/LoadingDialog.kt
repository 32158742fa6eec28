package storage

import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter
import app.model.ListItem
import java.util.EnumMap
import kotlin.math.roundToInt

/**
 * The storage reader of the storage widget: the internal storage (data partition) as StatFs
 * reports it.
 */
class LoadingDialog(val context: Context) {

    /** Free, used and total space as short sizes, and the used share as "NN%". */
    fun getStorageInfo(): EnumMap<ListItem, String> {
        val stat = StatFs(Environment.getDataDirectory().path)
        val total = stat.totalBytes
        val free = stat.availableBytes
        val map = EnumMap<ListItem, String>(ListItem::class.java)
        map[ListItem.FREE] = Formatter.formatShortFileSize(context, free)
        map[ListItem.TOTAL] = Formatter.formatShortFileSize(context, total)
        map[ListItem.USED] = Formatter.formatShortFileSize(context, total - free)
        val percent = if (total > 0) ((total - free) * 100.0 / total).roundToInt() else 0
        map[ListItem.PERCENTAGE] = "$percent%"
        return map
    }
}
