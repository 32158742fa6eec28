package info

import android.view.View
import androidx.navigation.fragment.findNavController
import app.util.AppUtils
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.info_device.InfoDeviceFragment

/**
 * Buttons of the device info screen, by kind: 0 back to the dashboard, 1 share the device facts as
 * text, 2 copy them to the clipboard.
 */
class InfoActionListener(
    private val fragment: InfoDeviceFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        @Suppress("UNCHECKED_CAST")
        val items = fragment.deviceInfoItems as ArrayList<Pair<String, *>>
        when (kind) {
            // Pops only back to the dashboard; from anywhere else (or if the pop fails) the activity opens it.
            0 -> if (fragment.findNavController().previousBackStackEntry?.destination?.id != R.id.dashboardFragment ||
                !fragment.findNavController().popBackStack()) (fragment.activity as MainActivity).navigateToDashboard()
            1 -> AppUtils.shareReport(fragment.requireContext(), items)
            else -> AppUtils.copyReportToClipboard(fragment.requireContext(), items)
        }
    }
}
