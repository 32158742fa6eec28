package pixelcalibration

import android.view.View
import androidx.lifecycle.viewModelScope
import app.util2.OnceHolder
import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.sensor_calibration.pixel_screen.CalibrationPixelFragment
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * The screen-pixel test's buttons, as its binding maps them (positiveButton is the skip button,
 * neutralButton the positive answer, negativeButton the negative one). 0 (skip): the sensor is posted
 * as it is (not calibrated), so the screen moves on to the next sensor. 1 (positive): the colours
 * showed cleanly, so the sensor is marked calibrated now, saved, then posted to valueLiveData.
 * 2 (negative): the colour cycle runs again from its start.
 */
class PixelClickListener(private val fragment: CalibrationPixelFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.viewModel
        when (kind) {
            0 -> (viewModel.statusLiveData.value as SensorModel?)?.let {
                viewModel.valueLiveData.value = OnceHolder(it)
            }
            1 -> viewModel.viewModelScope.launch {
                val sensor = viewModel.statusLiveData.value as SensorModel? ?: return@launch
                sensor.lastFixed = Calendar.getInstance().timeInMillis
                sensor.isOk = true
                viewModel.repository.collectSensor(sensor).collect {}
                viewModel.valueLiveData.postValue(OnceHolder(sensor))
            }

            else -> fragment.colorTimer?.let {
                it.cancel()
                it.start()
            }

        }
    }
}
