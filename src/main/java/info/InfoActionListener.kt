package info

import android.view.View
import androidx.navigation.fragment.findNavController
import app.util.AppUtils
import com.utils.antivirustoolkit.ui.info_device.InfoDeviceFragment

/**
 * Buttons of the device info screen, by kind: 0 back, 1 share the device facts as text, 2 copy
 * them to the clipboard.
 */
class InfoActionListener(
    private val fragment: InfoDeviceFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        @Suppress("UNCHECKED_CAST")
        val items = fragment.deviceInfoItems as ArrayList<Pair<String, *>>
        when (kind) {
            0 -> fragment.findNavController().popBackStack()
            1 -> AppUtils.shareReport(fragment.requireContext(), items)
            else -> AppUtils.copyReportToClipboard(fragment.requireContext(), items)
        }
    }
}
