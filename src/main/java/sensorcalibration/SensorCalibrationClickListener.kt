/*
 * Handles the sensor calibration screen's buttons, picking its behaviour from the action code
 * fixed at construction.
 */
package sensorcalibration

import android.view.View
import androidx.navigation.fragment.findNavController
import app.prompt.putSettingBoolean
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.sensor_calibration.SensorCalibrationFragment

class SensorCalibrationClickListener(
    private val fragment: SensorCalibrationFragment,
    private val action: Int  // 0 = start, 1 = back
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.mainViewModel.adCloseEvent.value = mutableListOf<SensorModel>()
                // Keeps sensors whose flag is false or still null; a missing list leaves goNext
                // null, so the steps below do nothing.
                val goNext = (fragment.viewModel.sensorStatus.value as List<SensorModel>?)?.filter { it.isOk != true }
                goNext?.forEach { it.isOk = false }
                fragment.mainViewModel.scanState.value = goNext
                // Calibration starts with the first pending sensor; an empty list navigates
                // nowhere.
                goNext?.firstOrNull()?.let {
                    fragment.navigateToCalibration(it)
                }
            }

            1 -> {
                val gotoDashboard = fragment.findNavController().previousBackStackEntry?.destination?.id == R.id.dashboardFragment
                // Pops back only when the previous entry is the dashboard and the pop succeeds;
                // otherwise the activity navigates there directly.
                if (!gotoDashboard || !fragment.findNavController().popBackStack()) {
                    (fragment.activity as MainActivity).navigateToDashboard()
                }
            }

            else -> {
                // Any other code resets progress, clears the FIRST_CALIBRATION setting and leaves
                // the screen.
                fragment.mainViewModel.scanProgress.value = 0
                putSettingBoolean(fragment.requireContext(), "FIRST_CALIBRATION", false)
                fragment.findNavController().popBackStack()
            }
        }
    }


}
