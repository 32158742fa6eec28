/*
 * Routes observed values into the details fragment's view model and views, with the mode deciding
 * how the untyped value is cast. Mode 8 takes a map of sections, stores the fragment's section in
 * selectedFiles and folders, and groups those files by parent folder name into errorMessage. Mode
 * 2 then reads that grouping to narrow folders to the chosen folder names, and mode 3 filters
 * selectedFiles by name into searchResults. Mode 0 relabels the sort control and reorders folders,
 * and modes 4 and 5 show files only when selection mode matches.
 */
package app.filemanager.details

import android.os.Handler
import android.os.Looper
import android.view.View
import app.callbacks.FileActivity
import app.prefs.DeviceInfo
import app.util.AppUtils
import app.model.FileSection
import app.model.SortOrder
import app.model.FileItem
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsFragment
import java.io.File

class DetailsObserverLambda(
    private val fragment: FileManagerDetailsFragment,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(v: Any?) {
        when (mode) {
            0 -> {
                val order = v as SortOrder?
                val b = fragment.binding
                val label = order?.run {
                    // Ordinals come in groups of three, so ordinal 4 picks the size label,
                    // followed by the AppUtils label in parentheses; any ordinal above 8 throws.
                    val number = when (ordinal) {
                        0, 1, 2 -> R.string.files_sort_name
                        3, 4, 5 -> R.string.files_sort_size
                        6, 7, 8 -> R.string.files_sort_time
                        else -> throw NoWhenBranchMatchedException()
                    }
                    fragment.getString(number) + ": (" + fragment.getString(AppUtils.getFilesSortLabel(this)) + ")"
                } ?: "Default"
                b.sortValue.text = label
                // A null order shows "Default", hides the clear button and uses the unstroked
                // background.
                b.clearSort.visibility = if (order != null) View.VISIBLE else View.GONE
                b.sortAction.setBackgroundResource(if (order == null) R.drawable.bg_corner_20_white else R.drawable.bg_corner_20_white_stroked)
                val list = fragment.viewModel.folders.value
                // Only ordinals 0, 1, 3, 4, 6 and 7 sort, each pair differing in the boolean flag;
                // ordinals 2, 5 and 8 and a null order leave the list as it is. A null folders
                // value throws here only for a sorting ordinal.
                when (order?.ordinal) {
                    0 -> DeviceInfo.sortServersByName(list!!, false)
                    1 -> DeviceInfo.sortServersByName(list!!, true)
                    3 -> DeviceInfo.sortServersByDistance(list!!, false)
                    4 -> DeviceInfo.sortServersByDistance(list!!, true)
                    6 -> DeviceInfo.sortServersByPing(list!!, false)
                    7 -> DeviceInfo.sortServersByPing(list!!, true)
                }
                // Update the ViewModel to trigger the LiveData observer
                fragment.viewModel.folders.value = list
                fragment.adapter?.notifyDataSetChanged()
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = v as List<String>
                fragment.viewModel.viewState.value = list
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val list = v as List<String>
                updateSelectionCount(list)
            }
            3 -> applySearch(v as String?)
            4 -> {
                if (fragment.viewModel.isSelectionMode.value == true) {
                    @Suppress("UNCHECKED_CAST")
                    fragment.showFiles(v as ArrayList<FileItem>)
                }
            }
            5 -> {
                if (fragment.viewModel.isSelectionMode.value == false) {
                    @Suppress("UNCHECKED_CAST")
                    fragment.showFiles(v as ArrayList<FileItem>)
                }
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val list = v as ArrayList<FileItem>
                when {
                    list.isNotEmpty() -> {
                        fragment.adapter.updateSelection()
                        // Only a non-empty list refreshes the selection, schedules the mode-0
                        // loading hide 1500 ms later and resets wifiInfo to an empty list.
                        Handler(Looper.getMainLooper()).postDelayed(HideLoadingRunnable(fragment, 0), 1500)
                        fragment.mainViewModel.wifiInfo.value = ArrayList<FileItem>()
                    }
                }
            }
            // A null value throws here instead of being passed on.
            7 -> DeviceInfo.openPath(fragment.requireActivity() as FileActivity, v!!)
            8 -> {
                @Suppress("UNCHECKED_CAST")
                v as HashMap<FileSection, ArrayList<FileItem>>
                fragment.viewModel.selectedFiles.value = v[fragment.section]!!
                fragment.viewModel.folders.value = v[fragment.section]!!
                // Trigger LiveData update by re-setting the value
                fragment.viewModel.viewState.value = fragment.viewModel.viewState.value
                // Group the files by the name of their parent folder
                val grouped = HashMap<String, ArrayList<FileItem>>()
                for (item in v[fragment.section]!!) {
                    // For "/storage/Music/a.mp3", splitting gives "", "storage", "Music" and
                    // "a.mp3", so the key is "Music"; a path like "/a.mp3" splits into two parts
                    // and goes under an empty key.
                    val parts = item.path.split(File.separatorChar)
                    val parent: String? = if (parts.size > 2) parts[parts.size - 2] else ""
                    val key = parent ?: "Other"
                    if (grouped.containsKey(key)) {
                        grouped[key]?.add(item)
                    } else {
                        grouped[key] = arrayListOf(item)
                    }
                }
                fragment.viewModel.errorMessage.value = grouped
            }
            9 -> {
                val w = fragment.requireActivity().window
                val decor = w.decorView
                // True clears the light status bar flag and false sets it, keeping the other
                // flags.
                decor.systemUiVisibility = when {
                    v as Boolean -> decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                    else -> decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
            10 -> {
                val order = v as SortOrder
                fragment.viewModel.isScanning.value = order
            }
            else -> DeviceInfo.openPath(fragment.requireActivity() as FileActivity, v!!)
        }
    }

    /**
     * The list holds folder names used as keys in the mode-8 grouping. A count of 0 shows "All"
     * with the plain background; any other count shows the number with the stroked background.
     */
    private fun updateSelectionCount(list: List<String>) {
        val count = list.size
        fragment.binding.apply {
            filterValue.text = if (count == 0) "All" else count.toString()
            filterAction.setBackgroundResource(
                if (count == 0) R.drawable.bg_corner_20_white else R.drawable.bg_corner_20_white_stroked
            )
        }

        // Collect the files of every selected folder
        val newList = ArrayList<FileItem>()
        for (item in list) {
            // If no grouping is stored, or a name has no entry, nothing is added for it.
            fragment.viewModel.errorMessage.value?.let {
                val files = it.getOrDefault(item, emptyList())
                newList.addAll(files)
            }
        }

        // An empty selection restores the full section list from selectedFiles instead of the
        // empty newList.
        if (list.isEmpty()) {
            fragment.viewModel.folders.value = fragment.viewModel.selectedFiles.value
        } else {
            fragment.viewModel.folders.value = newList
        }
        // Trigger LiveData update by getting and re-setting the value
        fragment.viewModel.isScanning.value = fragment.viewModel.isScanning.value
    }

    private fun applySearch(query: String?) {
        // Results stay empty unless selection mode is on and the query has text; a match is a
        // case-insensitive substring of the name, so "MP" matches "song.mp3".
        if (fragment.viewModel.isSelectionMode.value != true || query.isNullOrEmpty()) {
            fragment.viewModel.searchResults.value = ArrayList()
        } else {
            val filteredList = fragment.viewModel.selectedFiles.value?.let { files ->
                ArrayList(files.asSequence().filter {
                    it.name.contains(query, ignoreCase = true)
                }.toList())
            } ?: ArrayList()

            fragment.viewModel.searchResults.value = filteredList
        }
    }
}
