/*
 * Animates the circular progress bar inside the calibration step fragment's binding to a given
 * value.
 */
package app.calibration;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.utils.antivirustoolkit.ui.sensor_calibration.step.CalibrationStepFragment;

import app.databinding.CalibrationStepBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CalibrationProgressHelper {
    public
    final CalibrationStepFragment calibrationFragment;

    public CalibrationProgressHelper(CalibrationStepFragment calibrationFragment) {
        super();
        this.calibrationFragment = calibrationFragment;
    }

    /**
     * The fragment's binding must already be assigned, or UninitializedPropertyAccessException is
     * thrown. The value is passed to the bar unchanged, with no clamping here.
     */
    public final void setProgress(int actualProgress) {
        CalibrationStepBinding binding = this.calibrationFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        CircularProgressBar progressBar = binding.includedBinding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        // The animation lasts 500 milliseconds.
        progressBar.setProgressWithAnimation(actualProgress, 500L);
    }
}
