/*
 * Animator listener that, once its animation ends, restarts the loading view's animations with the
 * opposite of the stored visible flag.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.renmenex.dotsloading.circle.LoadingCircleFady;

public final class FadyVisibilityListener
extends AnimatorListenerAdapter
{
    public final LoadingCircleFady loadingView;
    public final boolean visible;
    
    public FadyVisibilityListener(final LoadingCircleFady loadingView, final boolean visible) {
        this.loadingView = loadingView;
        this.visible = visible;
    }
    
    @Override
    public void onAnimationEnd(final Animator animator) {
        super.onAnimationEnd(animator);
        // visible ^ true equals !visible, so a listener built with visible true calls
        // startAnimations(false).
        this.loadingView.startAnimations(this.visible ^ true);
    }
}
