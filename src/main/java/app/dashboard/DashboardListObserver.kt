/*
 * Reacts to each new section list: it drops JUNK, publishes the summed alert count, rebuilds the
 * adapter and, on a first launch, opens sensor calibration once. It then applies problems left
 * pending in the settings, marking named sensors not OK and giving named sections one alert. It
 * persists both lists in the view model's scope and recomputes the calibration count when anything
 * was pending.
 */
package app.dashboard

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.prompt.getSettingBoolean
import app.prompt.loadList
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.data.models.AppSectionModel
import com.utils.antivirustoolkit.ui.dashboard.DashboardFragment
import app.model.AppSectionState
import kotlinx.coroutines.launch

class DashboardListObserver(private val fragment: DashboardFragment, private val recyclerView: RecyclerView): (List<AppSectionModel>?) -> Unit {

    override fun invoke(value: List<AppSectionModel>?) {
        if (value == null) return
        val list = value.filterNot { it.section == AppSectionState.JUNK.name }
        // A null alertCount counts as zero: counts 2, null and 3 publish 5.
        fragment.viewModel.loading.value = list.sumOf { it.alertCount ?: 0 }
        val sections = list.toMutableList()
        sections.removeIf { it.section in AppSectionState.filter }
        // ABOUT is added after the filtering, so it is always the last card.
        sections.add(AppSectionModel(AppSectionState.ABOUT.name, 0, 0, 0))
        recyclerView.adapter = SectionAdapter(sections, fragment)
        val isFirstCalibration = fragment.context?.getSettingBoolean("FIRST_CALIBRATION", true) == true
        if (fragment.mainViewModel.isFirstLaunch && isFirstCalibration && !fragment.dataLoaded) {
            // Set before navigating so later list emissions do not open calibration again.
            fragment.dataLoaded = true
            fragment.findNavController().navigate(R.id.sensorCalibrationFragment)
        }
        val viewModel = fragment.viewModel
        // Pending problems are read once and then cleared from the settings
        val sectionSet = fragment.requireContext().loadList("UNPROCESSED_PROBLEMS").toMutableList()
        // The key is cleared only for a non-empty list, so an empty emission leaves pending
        // problems for a later one.
        if (list.isNotEmpty()) fragment.requireContext().getSharedPreferences("settings_toolkit_av", Context.MODE_MULTI_PROCESS).edit().putString("UNPROCESSED_PROBLEMS", null).commit()
        val sensorSet = fragment.requireContext().loadList("UNPROCESSED_SENSOR_PROBLEMS").toMutableList()
        if (list.isNotEmpty()) fragment.requireContext().getSharedPreferences("settings_toolkit_av", Context.MODE_MULTI_PROCESS).edit().putString("UNPROCESSED_SENSOR_PROBLEMS", null).commit()
        for (name in sensorSet)
            // The matching elements are changed in place; names with no match are skipped.
            viewModel.sensors.value?.find { it.sensor == name  }?.let { it.isOk = false }
        for (name in sectionSet)
            viewModel.sections.value?.find { it.section == name  }?.let { it.alertCount = 1 }
        viewModel.viewModelScope.launch {
            val repository = viewModel.repository
            // Collecting each update flow makes the write run.
            if (sectionSet.isNotEmpty()) viewModel.sections.value?.let { repository.updateSectionList(it).collect { } }
            if (sensorSet.isNotEmpty()) viewModel.sensors.value?.let { repository.updateSensorList(it).collect { } }
        }
        if (sectionSet.isNotEmpty() || sensorSet.isNotEmpty()) {
            viewModel.sectionItems.value = viewModel.updateCalibrationCount()
        }
    }
}
