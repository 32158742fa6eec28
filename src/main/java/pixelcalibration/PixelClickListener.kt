package pixelcalibration

import android.view.View
import androidx.lifecycle.viewModelScope
import app.util2.OnceHolder
import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.sensor_calibration.pixel_screen.CalibrationPixelFragment
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * The screen-pixel test's answers. 0 (positive): the colours showed cleanly, so the sensor is
 * marked calibrated now, saved, then posted to valueLiveData. 1 (neutral): the colour cycle runs
 * again from its start. 2 (negative): the sensor is posted as it is (not calibrated), so the
 * screen moves on to the next sensor.
 */
class PixelClickListener(private val fragment: CalibrationPixelFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.viewModel
        when (kind) {
            0 -> viewModel.viewModelScope.launch {
                val sensor = viewModel.statusLiveData.value as SensorModel? ?: return@launch
                sensor.lastFixed = Calendar.getInstance().timeInMillis
                sensor.isOk = true
                viewModel.repository.collectSensor(sensor).collect {}
                viewModel.valueLiveData.postValue(OnceHolder(sensor))
            }

            1 -> fragment.colorTimer?.let {
                it.cancel()
                it.start()
            }

            else -> (viewModel.statusLiveData.value as SensorModel?)?.let {
                viewModel.valueLiveData.value = OnceHolder(it)
            }
        }
    }
}
