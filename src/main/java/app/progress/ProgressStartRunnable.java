/*
 * Runs one of two steps of the progress screen's text transition, chosen by action. Action 0
 * resets the progress text and fades it upward. When that animation ends, it runs a new instance
 * with action 1, which advances the fragment to its next step unless it is paused. Any action
 * other than 0 takes the second path.
 */
package app.progress;

import android.view.ViewPropertyAnimator;

import com.utils.antivirustoolkit.ui.progress.ProgressFragment;

import app.databinding.ScanProgressBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressStartRunnable implements Runnable {
    public final int action;
    public final ProgressFragment fragment;

    public ProgressStartRunnable(ProgressFragment progressFragment, int i) {
        this.action = i;
        this.fragment = progressFragment;
    }

    @Override
    public final void run() {
        int i = this.action;
        ProgressFragment progressFragment = this.fragment;
        switch (i) {
            case 0:
                int initialStep = ProgressFragment.INITIAL_STEP;
                Intrinsics.checkNotNullParameter(progressFragment, "this$0");
                ScanProgressBinding scanProgressBinding = progressFragment.binding;
                if (scanProgressBinding != null) {
                    // Resetting alpha and translation first makes every run start from visible,
                    // unshifted text, even if an earlier fade left it hidden.
                    scanProgressBinding.scanProgressText.setAlpha(1.0f);
                    ScanProgressBinding scanProgressBinding2 = progressFragment.binding;
                    if (scanProgressBinding2 != null) {
                        scanProgressBinding2.scanProgressText.setTranslationY(0.0f);
                        ScanProgressBinding scanProgressBinding3 = progressFragment.binding;
                        if (scanProgressBinding3 != null) {
                            ViewPropertyAnimator animate = scanProgressBinding3.scanProgressText.animate();
                            // The text moves 100 pixels up while fading out over 200 ms after a
                            // 100 ms delay, so it is gone 300 ms after start.
                            animate.translationY(-100.0f);
                            animate.alpha(0.0f);
                            animate.setDuration(200L);
                            animate.setStartDelay(100L);
                            animate.withEndAction(new ProgressStartRunnable(progressFragment, 1));
                            animate.start();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A null binding at any of the three reads throws
                // UninitializedPropertyAccessException instead of animating.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                int initialStep2 = ProgressFragment.INITIAL_STEP;
                Intrinsics.checkNotNullParameter(progressFragment, "this$0");
                // While paused, nothing advances. Otherwise the three calls run in this order:
                // next step, content animation, then progress animation.
                if (!progressFragment.getPaused()) {
                    progressFragment.showNextStep();
                    progressFragment.animateContent();
                    progressFragment.startProgressAnimation();
                    return;
                }
                return;
        }
    }
}
