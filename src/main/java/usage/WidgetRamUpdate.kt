package usage

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import com.utils.antivirustoolkit.ui.info_memory.InfoMemoryFragment
import com.utils.antivirustoolkit.widgets.RamAppWidget
import com.utils.antivirustoolkit.widgets.StorageWidget
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launched when the memory screen has shown fresh figures: asks the RAM and storage home-screen
 * widgets, if any are placed, to redraw now instead of at their next alarm. The continuation
 * argument is the completion of the launch that runs this block; the block needs none.
 */
class WidgetRamUpdate(
    private val fragment: InfoMemoryFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment.context?.applicationContext ?: return
        val manager = AppWidgetManager.getInstance(context) ?: return
        for (provider in listOf(RamAppWidget::class.java, StorageWidget::class.java)) {
            val ids = manager.getAppWidgetIds(ComponentName(context, provider))
            if (ids.isEmpty()) continue
            val intent = Intent(context, provider)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            context.sendBroadcast(intent)
        }
    }
}
