/*
 * Relays each ValueAnimator frame update to N0, together with a fixed s7_2 target and View. Mode 0
 * calls N0.b and any other mode calls N0.a; the live animator goes along as the third argument.
 */
package app.dispatch;

import android.animation.ValueAnimator;
import android.view.View;

import com.inmobi.media.N0;
import com.inmobi.media.s7_2;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final s7_2 target;
    public final View view;
    public final int mode;

    public AnimationUpdateListener(s7_2 target, View view, int mode) {
        this.mode = mode;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (mode) {
            case 0:
                N0.b(target, view, animator);
                break;
            default:
                N0.a(target, view, animator);
                break;
        }
    }
}
