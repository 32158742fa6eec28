/*
 * Click handler for the calibration success screen that picks its behaviour from the action code
 * given at construction. Code 0 continues, code 1 clears the first-calibration setting and
 * triggers the more-devices button, and any other code restarts calibration with forceCalibrate
 * set. Codes 0 and 1 both write FIRST_CALIBRATION as false, so after either one, the next code-0
 * click goes to sensor calibration instead of the dashboard.
 */
package app.sensors.result;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainViewModel;
import com.utils.antivirustoolkit.ui.sensor_calibration.success_last.SuccessLastFragment;

import app.databinding.AbstractSensorSuccessBinding;
import app.prompt.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessLastClickListener implements View.OnClickListener {
   public final int action;
   public final SuccessLastFragment fragment;

   public SuccessLastClickListener(SuccessLastFragment successLastFragment, int i) {
      this.action = i;
      this.fragment = successLastFragment;
   }

   @Override
   public final void onClick(View view) {
      SuccessLastFragment fragment = this.fragment;
      switch (this.action) {
         case 0: {
            Context context = fragment.requireContext();
            // Defaults to true when never stored, so the first such click takes the dashboard
            // branch.
            if (AppUtils.getSettingBoolean(context, "FIRST_CALIBRATION", true)) {
               MainViewModel mainViewModel = fragment.mainViewModel;
               if (mainViewModel == null) {
                  // An unset mainViewModel ends the click with
                  // UninitializedPropertyAccessException before any setting is written.
                  Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                  throw null;
               }
               // Scan progress is reset to 0 before leaving for the dashboard.
               mainViewModel.scanProgress.setValue(0);
               Context prefsContext = fragment.requireContext();
               // Written before navigating, so this branch runs once until the setting becomes
               // true again.
               AppUtils.putSettingBoolean(prefsContext, "FIRST_CALIBRATION", false);
               FragmentKt.findNavController(fragment).navigate(R.id.action_successLastFragment_to_dashboardFragment);
            } else {
               FragmentKt.findNavController(fragment)
                     .navigate(R.id.action_successLastFragment_to_sensorCalibrationFragment);
            }
            return;
         }
         case 1: {
            Context context = fragment.requireContext();
            AppUtils.putSettingBoolean(context, "FIRST_CALIBRATION", false);
            AbstractSensorSuccessBinding binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            // Runs the more-devices button's own click listener, reusing its behaviour; the
            // fragment's binding must already be set.
            binding.moreDevicesButton.callOnClick();
            return;
         }
         // Covers every code other than 0 and 1.
         default: {
            Bundle bundle = new Bundle();
            bundle.putBoolean("forceCalibrate", true);
            FragmentKt.findNavController(fragment)
                  .navigate(R.id.action_successLastFragment_to_sensorCalibrationFragment, bundle);
            return;
         }
      }
   }
}
