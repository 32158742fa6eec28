package info

import app.model.AppSectionState
import calibration.FragmentProgressCallback
import com.utils.antivirustoolkit.ui.info_device.InfoDeviceFragment

/**
 * Observer body of the device info screen for the activity-wide junk size (kind 0) and
 * calibration state (kind 1): both feed the recommendation cards, so the cards are shown again
 * with the new values.
 */
class InfoCallback(
    private val fragment: InfoDeviceFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding ?: return
        val mainViewModel = fragment.mainViewModel ?: return
        binding.recommendationView.bind(
            mainViewModel.variant,
            AppSectionState.DEVICE_INFO,
            FragmentProgressCallback(fragment, 2)
        )
    }
}
