/*
 * Builds the fragment's sensor adapter from a delivered list, highlighting the first row only when
 * exactly one sensor arrived, then attaches it to the list view.
 */
package app.sensors.result

import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.sensor_calibration.success_last.SuccessLastFragment

class SensorListCallback(val fragment: SuccessLastFragment) : (List<SensorModel>?) -> Unit {
    override fun invoke(sensors: List<SensorModel>?) {
        SensorResultAdapter(sensors!!).also { fragment.adapterSensors = it }
        if (sensors.size == 1) fragment.adapterSensors.highlightFirst = true
        fragment.binding.sensorResultList.adapter = fragment.adapterSensors
    }
}
