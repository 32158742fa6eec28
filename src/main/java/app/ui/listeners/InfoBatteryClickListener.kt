package app.ui.listeners

import android.content.Intent
import androidx.navigation.fragment.findNavController
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.info_battery.InfoBatteryFragment
import reports.CollectionUtils

/**
 * Action 0 shares the report, 1 copies it, and 2 opens power usage. Any other value navigates
 * back.
 */
class InfoBatteryClickListener(
    private val fragment: InfoBatteryFragment,
    private val action: Int
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        when (action) {
            0 -> {
                val context = fragment.requireContext()
                CollectionUtils.shareReport(context, fragment.items)
            }
            1 -> {
                val context = fragment.requireContext()
                CollectionUtils.copyReportToClipboard(context, fragment.items)
            }
            2 -> {
                // If no app handles this intent, startActivity throws ActivityNotFoundException,
                // and it is not caught here.
                fragment.startActivity(Intent(Intent.ACTION_POWER_USAGE_SUMMARY))
            }
            else -> {
                // Go back if the dashboard is the previous destination, otherwise let the activity open it
                val previousBackStackEntry = fragment.findNavController().previousBackStackEntry
                val destination = previousBackStackEntry?.destination
                var wasPopped = false
                if (previousBackStackEntry != null && destination != null && destination.id == R.id.dashboardFragment) {
                    // popBackStack returns false when nothing was popped, which also sends the
                    // request to the activity fallback.
                    wasPopped = fragment.findNavController().popBackStack()
                }
                if (!wasPopped) {
                    (fragment.activity as MainActivity).navigateToDashboard()
                }
            }
        }
    }
}
