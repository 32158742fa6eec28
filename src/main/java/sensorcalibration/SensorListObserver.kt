package sensorcalibration

import android.view.View
import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.sensor_calibration.SensorCalibrationFragment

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
