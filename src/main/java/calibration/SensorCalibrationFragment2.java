package calibration;

/**
 * Hilt base of CalibrationLightFragment: the same fragment base as adapters.CalibrationStepFragmentInjector,
 * under the name this screen extends.
 */
public abstract class SensorCalibrationFragment2 extends adapters.CalibrationStepFragmentInjector {
}
