package common;

import com.utils.antivirustoolkit.ui.sensor_calibration.touch_screen.CalibrationTouchScreenFragment;

import app.sensor.calibration.FragmentHolder;

/**
 * What DrawingView reports the drawn coverage to: the touch-screen calibration screen, reached
 * through the FragmentHolder it is.
 */
public class DrawingListener extends FragmentHolder {
    public DrawingListener(CalibrationTouchScreenFragment fragment) {
        super(fragment);
    }
}
