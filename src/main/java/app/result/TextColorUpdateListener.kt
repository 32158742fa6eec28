package app.result

import android.animation.ValueAnimator
import android.widget.TextView
import com.utils.antivirustoolkit.ui.antivirus.result.AntivirusResultFragment
import com.utils.antivirustoolkit.ui.junk.success.JunkSuccessFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.success_last.SuccessLastFragment

/**
 * Applies each frame of a color animation to a text view. Every mode sets the text color from the
 * animator's current value, differing only in which companion constant it reads first.
 */
class TextColorUpdateListener(val textView: TextView, val mode: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator)
    {
        when(mode)
        {
            0 -> {
                val t=AntivirusResultFragment.STABLE
                // animatedValue is cast to Int, so a non-Int animator throws ClassCastException.
                textView.setTextColor(animation.animatedValue as Int)
            }

            1 -> {
                val t=JunkSuccessFragment.DEFAULT_INDEX
                textView.setTextColor(animation.animatedValue as Int)
            }

            else -> {
                val t=SuccessLastFragment.DEFAULT_VALUE
                textView.setTextColor(animation.animatedValue as Int)
            }
        }
    }
}
