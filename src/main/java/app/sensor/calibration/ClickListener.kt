package app.sensor.calibration

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.utils.antivirustoolkit.ui.sensor_calibration.touch_screen.CalibrationTouchScreenFragment
import kotlinx.coroutines.launch

/**
 * The touch-screen calibration's buttons. 0 (next, shown at 100 %): saves the sensor as calibrated
 * and then posts it to completed. 1 (back): leaves the screen. 2 (skip): goes on to the result.
 */
class ClickListener(private val fragment: CalibrationTouchScreenFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch { saveSensorTimestamp(viewModel) }
            }

            1 -> fragment.findNavController().popBackStack()
            else -> fragment.navigateToResult()
        }
    }
}
