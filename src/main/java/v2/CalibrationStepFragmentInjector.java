package v2;

import b4.UiRunnable;

/**
 * Receives a UiRunnable handed to it later on a Runnable (z3.CallbackRunner posts the call).
 */
public interface CalibrationStepFragmentInjector {
    void inject(UiRunnable argument);
}
