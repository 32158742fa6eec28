package usage

import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Process
import android.os.storage.StorageManager
import android.text.format.Formatter
import app.dispatch.DispatchRunnable
import app.model.ListItem
import com.utils.antivirustoolkit.ui.info_memory.InfoMemoryFragment
import kotlinx.coroutines.CoroutineScope
import storage.LoadingDialog
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * The storage half of the memory screen, launched on the IO dispatcher when the screen opens:
 * reads the internal storage's free, used and total space and used share (storage.LoadingDialog)
 * and the space its categories take, then hands the map to the screen on the UI thread
 * (DispatchRunnable kind 17 fills the storage rows, the list and the segmented bar). A category
 * the system does not report (usage access missing) stays out of the map. The continuation
 * argument is the completion of the launch that runs this block; the block needs none.
 */
class WidgetRamUpdate(
    private val fragment: InfoMemoryFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = fragment.activity ?: return
        val info = Ref.ObjectRef<Map<ListItem, String>>()
        val map = LoadingDialog(activity).getStorageInfo()
        map.putAll(categories(activity))
        info.element = map
        // shown only while the screen is still there (left meanwhile, it has no views to fill)
        activity.runOnUiThread { if (fragment.isAdded && fragment.view != null) DispatchRunnable(17, fragment, info).run() }
    }

    private fun categories(context: Context): Map<ListItem, String> {
        val sizes = LinkedHashMap<ListItem, Long>()
        try {
            val stats = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
            val user = Process.myUserHandle()
            val uuid = StorageManager.UUID_DEFAULT
            val total = stats.getTotalBytes(uuid)
            val used = total - stats.getFreeBytes(uuid)
            try {
                sizes[ListItem.APP] = stats.queryStatsForUser(uuid, user).appBytes
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                val media = stats.queryExternalStatsForUser(uuid, user)
                sizes[ListItem.IMAGE] = media.imageBytes
                sizes[ListItem.VIDEO] = media.videoBytes
                sizes[ListItem.AUDIO] = media.audioBytes
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The system: what the device holds beyond the data partition apps and files live on
            sizes[ListItem.SYSTEM] = (total - android.os.StatFs(android.os.Environment.getDataDirectory().path).totalBytes).coerceAtLeast(0)
            sizes[ListItem.OTHER] = (used - sizes.values.sum()).coerceAtLeast(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return sizes.mapValues { Formatter.formatShortFileSize(context, it.value) }
    }
}
