package sensorcalibration

import android.view.View
import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.sensor_calibration.SensorCalibrationFragment
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.dashboard.loadSensors
import app.data.ConsoleSink
import com.utils.antivirustoolkit.ui.sensor_calibration.SensorCalibrationViewModel
import kotlinx.coroutines.launch

class SensorListObserver(private val fragment: SensorCalibrationFragment) :
    (List<SensorModel>) -> Unit {
    override fun invoke(results: List<SensorModel>) {
        // A new adapter is built on every emission, replacing the previous list.
        val adapter = SensorAdapter(results, fragment)
        fragment.binding.sensorRecycler.adapter = adapter

        if (fragment.forceCalibrate) {
            // forceCalibrate starts calibration straight away, as if continue were tapped.
            fragment.binding.continueButton.callOnClick()
        }

        // Hide the buttons once every sensor is calibrated
        if (!((fragment.viewModel.sensorStatus.value as List<SensorModel>?)?.filter { it.isOk != true }?.isNotEmpty()
                ?: true)) {
            fragment.binding.buttonContainer.visibility = View.GONE
        }
    }

}

/**
 * Observes the sensors table for the sensor list, as the dashboard's ContextCallback does: when the list
 * opens before the dashboard ever filled the table (a shortcut or notification start), the device's
 * sensors are detected with the view model's context and stored; the insert makes the table emit again.
 */
class SensorTableLoader(
    private val viewModel: SensorCalibrationViewModel,
    private val repository: ConsoleSink,
    private val context: Context,
) : (List<SensorModel>?) -> Unit {
    private var loading = false

    override fun invoke(value: List<SensorModel>?) {
        if (value.isNullOrEmpty() && !loading) {
            loading = true
            viewModel.viewModelScope.launch { loadSensors(repository, context) }
        }
    }
}
