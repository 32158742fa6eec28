package app.anim

import android.animation.ValueAnimator
import com.utils.antivirustoolkit.ui.info_wifi.Speedometer
import com.utils.antivirustoolkit.ui.progress.ProgressFragment
import app.widget.TextHelpers

// Shared animator listener; sourceId selects which target the animated value drives
class AnimationUpdateDispatcher(
    val target: Any,
    val sourceId: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (sourceId) {
            // Sources 0 to 4 (Lottie's drawable, AppLovin's player view, Material's back helper and
            // drawer, a toolbar host) reached only library internals and no caller built them, so
            // they are left out.
            5 -> {
                val meter = target as Speedometer
                val value = animation.animatedValue as Float
                meter.currentSpeed = value
                // The scaled value is truncated to Int when stored as the needle angle.
                meter.needleAngle = TextHelpers.scaleAndOffsetFloat(value, 220.0f, (meter.maxSpeed - 0) / -260.0f, 0).toInt()
                meter.invalidate()
            }
            else -> {
                // Every sourceId outside 0 to 5 treats target as a ProgressFragment.
                val fragment = target as ProgressFragment
                val currentBinding = fragment.binding
                val value = animation.animatedValue as Int
                currentBinding.duplicateProgressIndicator.setProgress(value)
            }
        }
    }
}
