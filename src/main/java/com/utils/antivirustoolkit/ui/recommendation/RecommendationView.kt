/*
 * Builds a list of app sections to recommend. It leaves out JUNK, ABOUT and the section currently
 * shown, and it also leaves out any section whose stored hide-until time has not yet passed,
 * unless the type is BASE. bind inflates the layout for the given RecommendationType into this
 * view, then gathers and shuffles the sections and hands them to a RecommendationAdapter with this
 * view as its callback. A click comes back through onItemClick to dismiss, which writes a new
 * hide-until time under the same AppPrefs key that bind reads, then asks MainActivity to open the
 * section. The callback's kind picks the host fragment class, both for hiding the view when
 * nothing is left and for reaching the activity.
 */
package com.utils.antivirustoolkit.ui.recommendation

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.antivirus.result.AntivirusResultFragment
import com.utils.antivirustoolkit.ui.info_battery.InfoBatteryFragment
import com.utils.antivirustoolkit.ui.info_device.InfoDeviceFragment
import com.utils.antivirustoolkit.ui.info_wifi.InfoWifiFragment
import com.utils.antivirustoolkit.ui.junk.success.JunkSuccessFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.success_last.SuccessLastFragment
import app.recommendation.RecommendationCallback
import app.recommendation.RecommendationAdapter
import calibration.FragmentProgressCallback
import app.prompt.AppPrefs
import app.model.AppSectionState
import app.model.RecommendationType

/**
 * A view listing other app sections as recommendations. It passes itself to RecommendationAdapter
 * as the RecommendationCallback.
 */
class RecommendationView(ctx: Context, attrs: AttributeSet?, defStyle: Int) : ConstraintLayout(ctx, attrs, defStyle),
    RecommendationCallback {
    /**
     * Looked up in bind after the layout is inflated, so it stays null before the first bind or if
     * the layout has no recommendationRecyclerView.
     */
    var recyclerView: RecyclerView? = null
    /**
     * Replaced on every bind, each time over the same shared recommendations list.
     */
    var adapter: RecommendationAdapter? = null

    /**
     * Set by bind and read later by dismiss, so bind must run before any click can navigate.
     */
    var listener: FragmentProgressCallback? = null

    // A dismissed recommendation is hidden for a random time between one and three days
    val minIntervalMillis = 86400000L
    /**
     * 86,400,000 ms is 24 × 60 × 60 × 1000, or one day, and this value is three times that.
     */
    val maxIntervalMillis = 259200000L

    /**
     * Never cleared here, so each bind call appends to what earlier calls added.
     */
    val recommendations = mutableListOf<AppSectionState>()

    /**
     * Two-argument form used when the view is created from XML, passing 0 as defStyle.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * inflate with this as the root attaches the chosen layout as children of this view, so every
     * call adds another copy of the layout and replaces listener.
     */
    fun bind(type: RecommendationType, section: AppSectionState, callback: FragmentProgressCallback?) {
        this.listener = callback
        when (type) {
            RecommendationType.A -> inflate(context, R.layout.view_recomendation_a, this)
            RecommendationType.B -> inflate(context, R.layout.view_recomendation_b, this)
            RecommendationType.C -> inflate(context, R.layout.view_recomendation_c, this)
            RecommendationType.BASE -> {
                inflate(context, R.layout.view_recomendation_base, this)
            }
        }

        for (item in AppSectionState.sections) {
            if (item != AppSectionState.JUNK && item != AppSectionState.ABOUT) {
                if (item != section) {
                    // For example, a section named JUNK would map to "recommendation_junk_time",
                    // the same key dismiss writes.
                    val pref = "recommendation_${item.name.lowercase()}_time"
                    // The stored value is the time until which the section stays hidden, and the
                    // default 0 means it was never dismissed, so it passes. BASE skips the time
                    // check and lists every remaining section.
                    if (System.currentTimeMillis() > AppPrefs.getLong(context, pref, 0) || type == RecommendationType.BASE) {
                        recommendations.add(item)
                    }
                }
            }
        }

        // Shuffles the whole list, including entries added by earlier bind calls, so the order
        // differs on each bind.
        recommendations.shuffle()

        // The kind must match the host fragment's class, or the cast throws; kinds 0 to 4 map to
        // the listed fragments and any other value to SuccessLastFragment. Execution still goes on
        // to set up an adapter over the empty list.
        if (recommendations.isEmpty()) {
            callback?.let {
                when (it.kind) {
                    0 -> {
                        (it.fragment as AntivirusResultFragment).binding.recommendationView.isVisible = false
                    }
                    1 -> {
                        (it.fragment as InfoBatteryFragment).binding.recommendationView.isVisible = false
                    }
                    2 -> {
                        (it.fragment as InfoDeviceFragment).binding.recommendationView.isVisible = false
                    }
                    3 -> {
                        (it.fragment as InfoWifiFragment).binding.recommendationView.isVisible = false
                    }
                    4 -> {
                        (it.fragment as JunkSuccessFragment).binding.recommendationView.isVisible = false
                    }
                    else -> {
                        (it.fragment as SuccessLastFragment).binding.recommendationView.isVisible = false
                    }
                }
            }
        }
        // Passing this as the RecommendationCallback routes item clicks back to onItemClick.
        adapter = RecommendationAdapter(type, recommendations, this)
        recyclerView = findViewById<RecyclerView?>(R.id.recommendationRecyclerView)
        // Only type C gets a vertical divider; if bg_divider cannot be loaded, the
        // DividerItemDecoration keeps its default drawable.
        if (type === RecommendationType.C) {
            recyclerView?.let {
                val divider = DividerItemDecoration(it.context, DividerItemDecoration.VERTICAL)
                val drawable = ContextCompat.getDrawable(it.context, R.drawable.bg_divider)

                drawable?.let { divider.setDrawable(it) }

                it.addItemDecoration(divider)
            }
        }
        recyclerView?.adapter = adapter

        Log.w("TAG", "initRecyclerView: ${recyclerView != null} ${recommendations.size} ${adapter?.itemCount ?: -1}")
    }

    /**
     * A click both snoozes the section and navigates to it.
     */
    override fun onItemClick(section: AppSectionState) = dismiss(section)

    /**
     * The duration is drawn from the inclusive range, so a click at time T with a draw of
     * 100,000,000 ms hides the section until T + 100,000,000, about 27.8 hours. If listener is
     * null, the preference is still written but no navigation happens.
     */
    fun dismiss(section: AppSectionState) {
        val pref = "recommendation_${section.name.lowercase()}_time"
        val duration = (minIntervalMillis..maxIntervalMillis).random()
        // Read back by the time check in bind.
        AppPrefs.putLong(context, pref, System.currentTimeMillis() + duration)

        (listener as FragmentProgressCallback?)?.let {
            // Same kind-to-fragment mapping as in bind. The fragment's activity must be a
            // MainActivity for the cast to succeed.
            when (it.kind) {
                0 -> {
                    (it.fragment as AntivirusResultFragment).activity.let { activity ->
                        (activity as MainActivity).onRecommendationClick(section)
                    }
                }
                1 -> {
                    (it.fragment as InfoBatteryFragment).activity.let { activity ->
                        (activity as MainActivity).onRecommendationClick(section)
                    }
                }
                2 -> {
                    (it.fragment as InfoDeviceFragment).activity.let { activity ->
                        (activity as MainActivity).onRecommendationClick(section)
                    }
                }
                3 -> {
                    (it.fragment as InfoWifiFragment).activity.let { activity ->
                        (activity as MainActivity).onRecommendationClick(section)
                    }
                }
                4 -> {
                    (it.fragment as JunkSuccessFragment).activity.let { activity ->
                        (activity as MainActivity).onRecommendationClick(section)
                    }
                }
                else -> {
                    (it.fragment as SuccessLastFragment).activity.let { activity ->
                        (activity as MainActivity).onRecommendationClick(section)
                    }
                }
            }
        }
    }
}
