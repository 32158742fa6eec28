package app.calibration;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.data.models.SensorModel;
import com.utils.antivirustoolkit.ui.MainViewModel;
import com.utils.antivirustoolkit.ui.sensor_calibration.step.CalibrationStepFragment;
import com.utils.antivirustoolkit.ui.sensor_calibration.step.CalibrationStepViewModel;
import com.utils.antivirustoolkit.ui.sensor_calibration.success.CalibrationSuccessFragment;

import app.event.CalibrationEvent;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.model.SensorType;

// Click handler shared by the calibration step screen (type 0) and the calibration success screen
public final class CalibrationClickListener implements View.OnClickListener {
    public
    final int type;
    public
    final Fragment fragment;

    /**
     * type 0 needs a CalibrationStepFragment, and any other value needs a
     * CalibrationSuccessFragment; a mismatch fails with ClassCastException on click.
     */
    public CalibrationClickListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Fragment fragment = this.fragment;
        switch (type) {
            case 0:
                {
                    CalibrationStepFragment stepFragment = (CalibrationStepFragment) fragment;
                    Intrinsics.checkNotNullParameter(stepFragment, "this$0");
                    CalibrationStepViewModel viewModel = stepFragment.viewModel;
                    if (viewModel == null) {
                        // This call always throws; throw null only ends the branch for the
                        // compiler.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    SensorModel value = (SensorModel) viewModel.sensor.getValue();
                    // With no sensor selected yet, the click is ignored.
                    if (value != null) {
                        // Observers of event receive the sensor that was current at click time.
                        viewModel.event.setValue(new CalibrationEvent(value));
                    }
                    return;
                }
            default:
                {
                    CalibrationSuccessFragment successFragment = (CalibrationSuccessFragment) fragment;
                    Intrinsics.checkNotNullParameter(successFragment, "this$0");
                    MainViewModel mainViewModel = successFragment.mainViewModel;
                    if (mainViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                        throw null;
                    }
                    List value = (List) mainViewModel.sensors.getValue();
                    // A null or empty list does nothing; only the first sensor decides where to
                    // go.
                    if (value != null) {
                        SensorModel model = (SensorModel) CollectionsKt.firstOrNull(value);
                        if (model != null) {
                            // A second tap after navigating would call an action the new
                            // destination lacks, and NavController rejects that with an exception.
                            NavDestination currentDestination = FragmentKt.findNavController(successFragment)
                                    .getCurrentDestination();
                            // Only navigate while the success screen is still the current destination
                            if (currentDestination != null
                                    && currentDestination.getId() == R.id.calibrationSuccessFragment) {
                                // Targets follow SensorType ordinals, so reordering its constants
                                // changes where each sensor leads. valueOf throws
                                // IllegalArgumentException when model.type names no constant, and
                                // ordinals above 7 do nothing.
                                switch (SensorType.valueOf(model.type).ordinal()) {
                                    case 0:
                                        FragmentKt.findNavController(successFragment)
                                                .navigate(R.id.action_calibrationSuccessFragment_to_calibrationAccelerometerFragment);
                                        break;
                                    case 1:
                                        FragmentKt.findNavController(successFragment)
                                                .navigate(R.id.action_calibrationSuccessFragment_to_calibrationGyroscopeFragment);
                                        break;
                                    case 2:
                                        FragmentKt.findNavController(successFragment)
                                                .navigate(R.id.action_calibrationSuccessFragment_to_calibrationCompassFragment);
                                        break;
                                    case 3:
                                        FragmentKt.findNavController(successFragment)
                                                .navigate(R.id.action_calibrationSuccessFragment_to_calibartionLightFragment);
                                        break;
                                    case 4:
                                        FragmentKt.findNavController(successFragment)
                                                .navigate(R.id.action_calibrationSuccessFragment_to_calibrationProxomityFragment);
                                        break;
                                    case 5:
                                        FragmentKt.findNavController(successFragment)
                                                .navigate(R.id.action_calibrationSuccessFragment_to_calibrationTouchScreenFragment);
                                        break;
                                    case 6:
                                        FragmentKt.findNavController(successFragment)
                                                .navigate(R.id.action_calibrationSuccessFragment_to_calibrationPixelFragment);
                                        break;
                                    case 7:
                                        FragmentKt.findNavController(successFragment)
                                                .navigate(R.id.action_calibrationSuccessFragment_to_calibrationStepFragment);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                    return;
                }
        }
    }
}
