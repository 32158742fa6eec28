/*
 * One callable type serves two observers of a SuccessLastFragment, chosen by mode: 0 merges newly
 * arrived sensors into the existing adapter, and any other mode places a loaded native ad. Values
 * arrive untyped and are cast for each mode.
 */
package app.sensors.result

import android.view.View
import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.sensor_calibration.success_last.SuccessLastFragment
import app.util2.OnceHolder

class SensorListUpdater(val fragment: SuccessLastFragment, val mode: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?): Unit{
        when (mode) {
            0 -> updateSensors(value as List<SensorModel>?)
            else -> showNativeAd(value as Pair<*, *>?)
        }
    }

    fun updateSensors(sensors: List<SensorModel>?) {
        // nothing to merge into until the adapter has been created
        try {
            fragment.adapterSensors
        } catch (e: UninitializedPropertyAccessException) {
            return
        }
        for (sensor in sensors!!) {
            // Matching is by the sensor field, so rows already shown keep their old state and only
            // new sensors are appended; shown [A,B] and received [B,C] gives [A,B,C].
            val res = fragment.adapterSensors.sensors.find { sensor.sensor == it.sensor }
            if (res == null) fragment.adapterSensors.sensors.add(sensor)
        }
        fragment.adapterSensors.notifyDataSetChanged()
    }

    fun showNativeAd(nativeAdResult: Pair<*, *>?) {
        val binding= fragment.binding
        // Acts only while no ad is shown, so a later result never replaces the first ad; a null
        // result hides the ad area, and in both cases adReadyEvent fires.
        if (!binding.adView.hasNativeAd()) {
            if (!binding.adView.hasNativeAd() && nativeAdResult != null) {
                binding.nativeAd.setVisibility(View.VISIBLE)
                binding.adView.setNativeAd(nativeAdResult)
                fragment.mainViewModel.adError.setValue(null)
            } else if (!binding.adView.hasNativeAd()) {
                binding.nativeAd.setVisibility(View.GONE)
            }
            fragment.mainViewModel.adReadyEvent.setValue(OnceHolder<Any?>(true))
        }
    }
}
