/*
 * A callback that takes a scan result map and installs a JunkCategoryAdapter for it on the
 * fragment's junk list. When the last clean was not earlier today, it also passes random
 * per-category byte sizes to the adapter and stores their sum in batteryLevel.
 */
package junk

import com.utils.antivirustoolkit.ui.junk.JunkFragment
import app.filebrowser.JunkCategoryAdapter
import app.callbacks.CallbackLambda
import kotlin.jvm.internal.Lambda
import app.prompt.getSettingLong
import java.util.Calendar

class JunkResultsHandler(private val fragment: JunkFragment) : Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val result = p1 as HashMap<*, *>
        val adEnabled = fragment.mainViewModel.isAdEnabled()
        val last =
            fragment.context?.let { getSettingLong(it, "LAST_JUNK_CLEAN") } ?: 0L
        val c = Calendar.getInstance()
        val cDay = c.get(Calendar.DAY_OF_YEAR)
        val cYear = c.get(Calendar.YEAR)
        c.timeInMillis = last
        val lDay = c.get(Calendar.DAY_OF_YEAR)
        val lYear = c.get(Calendar.YEAR)
        // A clean earlier today gives a day difference of 0, so show is true and no sizes are
        // made. A never-stored time of 0 falls in 1970, so show is false.
        val show = cDay - lDay < 1 && cYear == lYear
        fragment.mainViewModel.batteryLevel.value = 0L
        val cardInfo = if (show) {
            null
        } else {
            val apps = (1..30).random()
            val photos = (1..25).random()
            val media = (1..15).random()
            // Each count is in millions of bytes: 10, 5 and 3 give 18,000,000.
            val size = apps * 1000L * 1000L +
                    photos * 1000 * 1000L +
                    media * 1000 * 1000L

            fragment.mainViewModel.batteryLevel.value = size
            Triple(
                apps * 1000L * 1000L,
                photos * 1000 * 1000L,
                media * 1000 * 1000L
            )
        }
        val resultsMap = JunkCategoryAdapter(result, adEnabled, cardInfo, CallbackLambda(fragment, 12))
        fragment.binding.junkRecycler.adapter = resultsMap
    }
}
