package app.sensor.calibration;

/**
 * Hilt base of CalibrationAccelerometerFragment and CalibrationTouchScreenFragment: the same fragment base as
 * adapters.CalibrationStepFragmentInjector, under the name these screens extend.
 */
public abstract class CalibrationBaseFragment extends adapters.CalibrationStepFragmentInjector {
}
