package batteryinfo

import android.view.View
import battery.BatteryInfo

/**
 * Waits for the battery image's first layout, then shows the reading again on the listener, now
 * that the image has its measured width (the arrow is sized against it). It runs once.
 */
class BatteryLayoutListener(
    private val listener: BatteryInfoListener,
    private val info: BatteryInfo
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        v.post { listener.onBatteryInfo(info) }
    }
}
