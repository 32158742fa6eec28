package info

import com.utils.antivirustoolkit.ui.info_device.InfoDeviceFragment

/**
 * Observer body of the device info screen for the activity-wide junk size (kind 0) and
 * calibration state (kind 1): the recommendation cards, which the screen binds once, redraw when
 * either changes (binding them again would add a second set).
 */
class InfoCallback(
    private val fragment: InfoDeviceFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.binding?.recommendationView?.adapter?.notifyDataSetChanged()
    }
}
