package androidx.navigation;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import app.intro.IntroFragmentAction;
import app.intro.IntroProgressFragmentAction;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainActivity;
import com.utils.antivirustoolkit.ui.intro.IntroFragment;
import com.utils.antivirustoolkit.ui.intro.IntroProgressFragment;
import com.utils.antivirustoolkit.ui.antivirus.progress.AntivirusProgressFragment;
import com.utils.antivirustoolkit.ui.sensor_calibration.accelerometer.CalibrationAccelerometerFragment;
import com.utils.antivirustoolkit.ui.sensor_calibration.compass.CalibrationCompassFragment;
import com.utils.antivirustoolkit.ui.sensor_calibration.gyroscope.CalibrationGyroscopeFragment;
import com.utils.antivirustoolkit.ui.sensor_calibration.light.CalibrationLightFragment;
import com.utils.antivirustoolkit.ui.sensor_calibration.proximity.CalibrationProxomityFragment;

/**
 * Own click listener placed under a library package by the first commit: one class for the
 * buttons of many screens, the kind picking what a click on the fragment's button does.
 */
public final class b implements View.OnClickListener {
    private final Fragment fragment;
    private final int kind;

    public b(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // Back buttons: file manager, policy, antivirus result.
            case 10:
            case 13:
            case 15:
                FragmentKt.findNavController(fragment).popBackStack();
                return;
            // A tap on the scan progress screen goes on to the next step.
            case 14:
                ((AntivirusProgressFragment) fragment).showNextStep();
                return;
            // Intro and intro progress: the continue button leaves the intro (DEMO: the permission intro).
            case 18:
                new IntroFragmentAction((IntroFragment) fragment, 1).invoke(null);
                return;
            case 20:
                new IntroProgressFragmentAction((IntroProgressFragment) fragment, 1).invoke(null);
                return;
            // Permission intro skip goes on to the dashboard.
            case 23:
                FragmentKt.findNavController(fragment).navigate(R.id.dashboardFragment);
                return;
            // Permission request: the action button asks for the storage permission.
            case 24:
                ((MainActivity) fragment.requireActivity()).requestStoragePermission();
                return;
            // Calibration screens: skip, action and confirm go on to the result.
            case 25:
                ((CalibrationAccelerometerFragment) fragment).navigateToResult();
                return;
            case 26:
                ((CalibrationCompassFragment) fragment).navigateToSuccess();
                return;
            case 27:
                ((CalibrationGyroscopeFragment) fragment).navigateToSuccess();
                return;
            case 28:
                ((CalibrationLightFragment) fragment).navigateToResult();
                return;
            default:
                ((CalibrationProxomityFragment) fragment).navigateToSuccess();
        }
    }
}
