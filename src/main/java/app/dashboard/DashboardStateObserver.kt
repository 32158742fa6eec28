/*
 * Recomputes dashboard state when sections or sensors change, with the mode picking the source.
 * Modes 0 and 1 ignore params and refresh sectionItems only when the sections or sensors list is
 * non-empty. Any other mode publishes the stored sections sorted by name, or writes defaults when
 * fewer than five are stored.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import com.utils.antivirustoolkit.data.models.AppSectionModel
import com.utils.antivirustoolkit.ui.dashboard.DashboardViewModel
import app.model.AppSectionState
import kotlinx.coroutines.launch

    class DashboardStateObserver(private val viewModel: DashboardViewModel, private val mode: Int): (List<AppSectionModel>) -> Unit {

    override fun invoke(params: List<AppSectionModel>) {
        when (mode) {
            0 -> {
                val value = viewModel.sections.value
                if (value != null && value.isNotEmpty()) {
                    viewModel.sectionItems.value = viewModel.updateCalibrationCount()
                }
            }
            1 -> {
                val value = viewModel.sensors.value
                if (value != null && value.isNotEmpty()) {
                    viewModel.sectionItems.value = viewModel.updateCalibrationCount()
                }
            }
            else -> {
                // A stored list of three entries falls to the default branch below.
                if (params.isNotEmpty() && params.size >= 5) {
                    viewModel.sections.value = params.sortedBy { it.section }
                } else viewModel.viewModelScope.launch {
                    // No stored sections yet: store a default entry for every section except JUNK
                    val dataList = AppSectionState.values().asList().filterNot { it == AppSectionState.JUNK }.map { AppSectionModel(it.toString(), 0, 0, 0) }
                    // Collecting the flow makes the write run.
                    viewModel.repository.updateSectionList(dataList).collect { }
                }
            }
        }
    }
}
