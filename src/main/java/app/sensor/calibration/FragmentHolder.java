package app.sensor.calibration;

import com.utils.antivirustoolkit.ui.sensor_calibration.touch_screen.CalibrationTouchScreenFragment;

/** Holds the touch-screen calibration screen for the helpers that act on it. */
public class FragmentHolder {
    public final CalibrationTouchScreenFragment fragment;

    public FragmentHolder(CalibrationTouchScreenFragment fragment) {
        this.fragment = fragment;
    }
}
