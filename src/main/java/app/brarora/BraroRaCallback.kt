/*
 * Routes the results of the filter and sort dialogs back into a BraroRaFragment, with kind
 * choosing which role an instance plays. With kind 0 a chosen permission list is stored in
 * viewModel.apps, and other list kinds rebuild fragment.items from the app manager's apps that
 * hold any chosen permission. Filtering ends by reassigning sortMode, so a new filter result goes
 * through sorting again. With kind 1 a chosen order is stored in sortMode, and other sort kinds
 * relabel the sort control, sort items in place, add a "native" entry after every nine apps and
 * refresh the adapter.
 */
package app.brarora

import android.app.usage.UsageStats
import app.usage.AppData
import app.usage.UsagePeriod
import app.util.AppUtils
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.apps_monitoring.BraroRaFragment
import z7.AppInfo
import app.model.AppsSortOrder

class BraroRaCallback(
    val fragment: BraroRaFragment,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * Kind 0 and kinds above 2 treat o as a list of AppInfo, and kinds 1 and 2 treat it as an
     * AppsSortOrder.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> invoke(o as List<AppInfo>)
            1 -> applySort(o as AppsSortOrder)
            2 -> applySort(o as AppsSortOrder)
            else -> invoke(o as List<AppInfo>)
        }
    }

    operator fun invoke(list: List<AppInfo>) {
        when (kind) {
            0 -> {
                fragment.viewModel.apps.value = list
            }
            else -> {
                // The count comes from the stored selection, not from the list argument, so a null
                // or empty selection shows "All" with the plain background, while three
                // permissions show "3" with the stroked one.
                val count = fragment.viewModel.apps.value?.size ?: 0
                fragment.binding.countText.text = if (count == 0) "All" else count.toString()
                fragment.binding.filterContainer.setBackgroundResource(
                    if (count == 0) R.drawable.bg_corner_20_white else R.drawable.bg_corner_20_white_stroked
                )
                // Clearing first drops earlier results and old "native" entries before the refill.
                fragment.items.clear()
                fragment.items.addAll(
                    fragment.viewModel.appManager.apps.filter { app ->
                        list.any { permInfo ->
                            val permName = BraroRaFragment.getPermissionName(permInfo)
                            // An app matches only when a chosen permission maps to true; a missing
                            // key or false does not count.
                            app.appPermissionsMap.containsKey(permName) && app.appPermissionsMap[permName] == true
                        }
                    }
                )
                // An empty selection matches no app in the filter above, so every app is added
                // instead.
                if (list.isEmpty()) {
                    fragment.items.addAll(fragment.viewModel.appManager.apps)
                }
                // Re-post the current sort order so the list gets sorted again
                fragment.viewModel.sortMode.value = fragment.viewModel.sortMode.value
            }
        }
    }

    fun applySort(order: AppsSortOrder) {
        when (kind) {
            1 -> {
                fragment.viewModel.sortMode.value = order
            }
            else -> {
                // Orders come in groups of three by ordinal (0–2 name, 3–5 storage, 6–8 time), and
                // any other ordinal throws; ordinal 4, for example, shows the storage label
                // followed by that order's own label in parentheses.
                val sortGroup = when (order.ordinal) {
                    0, 1, 2 -> R.string.apps_sort_name
                    3, 4, 5 -> R.string.apps_sort_storage
                    6, 7, 8 -> R.string.apps_sort_time
                    else -> throw NoWhenBranchMatchedException()
                }
                fragment.binding.sortLabel.text =
                    "${fragment.getString(sortGroup)}: (${fragment.getString(AppUtils.getAppsSortLabel(order))})"

                // Orders 0, 3 and 6 leave the list order unchanged
                when (order.ordinal) {
                    1 -> {
                        // Lists with zero or one item skip sorting.
                        if (fragment.items.size > 1) fragment.items.sortBy { it.appName }
                    }

                    2 -> {
                        if (fragment.items.size > 1) fragment.items.sortByDescending { it.appName }
                    }

                    4 -> {
                        if (fragment.items.size > 1) fragment.items.sortWith(AppSortComparator(fragment, 0))
                    }

                    5 -> {
                        if (fragment.items.size > 1) fragment.items.sortWith(AppSortComparator(fragment, 1))
                    }

                    7 -> {
                        // Apps with no WEEK stats give a null key, which sortBy puts first and
                        // sortByDescending puts last.
                        if (fragment.items.size > 1) fragment.items.sortBy { (it.timeUsage[UsagePeriod.WEEK] as UsageStats?)?.totalTimeInForeground }
                    }

                    8 -> {
                        if (fragment.items.size > 1) fragment.items.sortByDescending { (it.timeUsage[UsagePeriod.WEEK] as UsageStats?)?.totalTimeInForeground }
                    }
                }
                fragment.appsAdapter?.let {
                    // Old entries are removed first so that repeated sorts do not stack them.
                    fragment.items.removeIf { item -> item.appName == "native" }
                    val newList = ArrayList<AppData>()
                    // With 20 items the chunks are 9, 9 and 2, giving 23 entries with a "native"
                    // entry after each chunk, including one at the end.
                    val chunkedItems = fragment.items.chunked(9)
                    chunkedItems.forEach { chunk ->
                        newList.addAll(chunk)
                        newList.add(AppData(null, "native", null, null, null, null, null, 0xfd))
                    }
                    fragment.items.clear()
                    fragment.items.addAll(newList)

                    // The list was rebuilt as a whole, so the whole adapter is refreshed.
                    fragment.appsAdapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
