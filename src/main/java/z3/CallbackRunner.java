/*
 * Runnable that calls callee.inject(argument) when it runs. Both switch branches make the same
 * call, so kind does not change what happens.
 */
package z3;

import b4.UiRunnable;

import v2.CalibrationStepFragmentInjector;

public final class CallbackRunner implements Runnable {

    public final int kind;
    public final CalibrationStepFragmentInjector callee;
    public final UiRunnable argument;

    public CallbackRunner(CalibrationStepFragmentInjector callee, UiRunnable argument, int kind) {
        this.kind = kind;
        this.callee = callee;
        this.argument = argument;
    }

    @Override
    public final void run() {
    	switch (kind) {
    	    case 0:
                callee.inject(argument);
                return;
    	    default:
                callee.inject(argument);
                return;
    	}
    }
}
