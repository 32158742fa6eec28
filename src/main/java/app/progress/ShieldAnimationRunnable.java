/*
 * Chains two steps of the progress screen's shield animation, chosen by action. Action 0 scales
 * the view's shieldContainer to full size. When that ends, it runs a new instance with action 1,
 * which hands the view to the fragment's animateShield. Any nonzero action takes the second path.
 */
package app.progress;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.progress.ProgressFragment;

public final class ShieldAnimationRunnable implements Runnable {
    public final int action;
    public final ProgressFragment fragment;
    public final View view;

    public ShieldAnimationRunnable(ProgressFragment progressFragment, View view, int i) {
        this.action = i;
        this.fragment = progressFragment;
        this.view = view;
    }

    @Override
    public final void run() {
        int i = this.action;
        View view = this.view;
        ProgressFragment progressFragment = this.fragment;
        switch (i) {
            case 0:
                int initialStep = ProgressFragment.INITIAL_STEP;
                Intrinsics.checkNotNullParameter(progressFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "$view");
                // The scale-up starts after 600 ms and takes 300 ms, so animateShield runs about
                // 900 ms after this step. view must contain shieldContainer, or findViewById
                // returns null and this line throws.
                view.findViewById(R.id.shieldContainer).animate().scaleX(1.0f).scaleY(1.0f).setDuration(300L)
                        .withEndAction(new ShieldAnimationRunnable(progressFragment, view, 1)).setStartDelay(600L).start();
                return;
            default:
                int initialStep2 = ProgressFragment.INITIAL_STEP;
                Intrinsics.checkNotNullParameter(progressFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "$view");
                progressFragment.animateShield(view);
                return;
        }
    }
}
