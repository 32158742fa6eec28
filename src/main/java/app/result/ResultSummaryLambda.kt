package app.result

import android.view.View.GONE
import app.info.ui.InfoAdapter
import app.scan2.ScanItemWrapper
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.antivirus.result.AntivirusResultFragment
import kotlin.jvm.internal.Lambda

class ResultSummaryLambda(val fragment: AntivirusResultFragment) : Lambda<Unit>(1), Function1<Any?, Unit>
{
    /**
     * Receives the scan results and fills the result screen with them. It appends four statistic
     * rows to fragment.items, builds the result list and sets the status text.
     */
    override fun invoke(p1: Any?)
    {
        @Suppress("UNCHECKED_CAST")
        p1 as List<ScanItemWrapper>

        fragment.items.add(Pair(fragment.getString(R.string.total), p1.size.toString()))
        // Each score counts once; a score of 0 counts in none.
        fragment.items.add(Pair(fragment.getString(R.string.malware), p1.filter { it.item.score in 8..10 }.size.toString()))
        fragment.items.add(Pair(fragment.getString(R.string.pua), p1.filter { it.item.score in 6..7 }.size.toString()))
        fragment.items.add(Pair(fragment.getString(R.string.benign), p1.filter { it.item.score in 1..5 }.size.toString()))

        val infoAdapter = InfoAdapter(fragment.items)

        fragment.binding.statisticResultList.adapter = infoAdapter
        if(fragment.items.isEmpty()) fragment.binding.statisticResultList.visibility = GONE

        // Only scores 6 to 10 are listed, so the example above lists two items. Mode 0 makes a tap
        // open the app's settings page.
        fragment.resultAdapter = ResultAdapter(fragment.requireContext(), p1.filter { it.item.score in 6..10 }, ResultActionLambda(fragment, 0))
        fragment.binding.resultResultList.adapter = fragment.resultAdapter

        // The status text depends on the listed count, not on the total count.
        fragment.binding.textStatus.text = if (fragment.resultAdapter.itemCount == 0) { fragment.getString(R.string.no_virus_detected) } else "Strange Activity Detected"
    }
}
