/*
 * Handles clicks on BraroRaFragment controls, with action choosing the behaviour. Action 0 clears
 * the permission selection. Action 1 opens the filter dialog on the current selection with a
 * kind-0 BraroRaCallback, and action 2 opens the sort dialog on the current sortMode with a kind-1
 * callback. Any other action navigates back.
 */
package app.brarora

import android.view.View
import androidx.navigation.fragment.findNavController
import app.filter.AppsSortDialogFragment
import app.filter.FilterDialogFragment
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.apps_monitoring.BraroRaFragment
import z7.AppInfo

class BraroRaClickListener(
    val fragment: BraroRaFragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                fragment.viewModel.apps.value = mutableListOf<AppInfo>()
            }
            1 -> {
                FilterDialogFragment(
                    fragment.viewModel.apps.value,
                    BraroRaCallback(
                        fragment,
                        0
                    )
                ).show(
                    fragment.childFragmentManager,
                    "PermissionFragment"
                )
            }
            2 -> {
                // sortMode must already hold a value, because the !! throws otherwise.
                AppsSortDialogFragment(
                    fragment.viewModel.sortMode.value!!,
                    BraroRaCallback(
                        fragment,
                        1
                    )
                ).show(fragment.childFragmentManager, "SortByFragment")
            }
            else -> {
                val previousScreen = fragment.findNavController().previousBackStackEntry
                val previousDestination = previousScreen?.destination
                val isFromDashboard =
                    previousScreen != null && previousDestination?.id == R.id.dashboardFragment

                // The back stack is popped only when the previous entry is the dashboard;
                // otherwise, or if popBackStack returns false, the host activity (which must be a
                // MainActivity) is asked to open the dashboard.
                if (!isFromDashboard || !fragment.findNavController().popBackStack()) {
                    (fragment.activity as MainActivity).navigateToDashboard()
                }
            }
        }
    }
}
