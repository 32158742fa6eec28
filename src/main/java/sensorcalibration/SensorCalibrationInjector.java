package sensorcalibration;

/**
 * The fragment component's injector for SensorCalibrationFragment: BaseHiltFragment casts the component to it on the first
 * attach. The fragment has no injected members, so it declares no inject method.
 */
public interface SensorCalibrationInjector {
}
