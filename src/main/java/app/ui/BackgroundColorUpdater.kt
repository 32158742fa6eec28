/*
 * Copies each animation frame's value, which must be an Int colour, into the view's background.
 * Every kind does the same.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.View

class BackgroundColorUpdater(
    private val view: View,
    private val kind: Int,
): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator): Unit {
        when(kind){
            0 ->{
             view.setBackgroundColor(valueAnimator.animatedValue as Int)
            }else ->{
            view.setBackgroundColor(valueAnimator.animatedValue as Int)
            }
        }
    }

}
