package b4;

/**
 * The value z3.CallbackRunner hands to its CalibrationStepFragmentInjector; the runner only passes
 * it on, so the type declares nothing.
 */
public interface UiRunnable {
}
