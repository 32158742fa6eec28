package app.anim

import android.animation.ValueAnimator
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.motion.MaterialMainContainerBackHelper
import com.google.android.material.navigation.DrawerLayoutUtils
import com.utils.antivirustoolkit.ui.info_wifi.Speedometer
import com.utils.antivirustoolkit.ui.progress.ProgressFragment
import app.widget.TextHelpers
import toolbar.ToolbarHost

// Shared animator listener; sourceId selects which target the animated value drives
class AnimationUpdateDispatcher(
    val target: Any,
    val sourceId: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (sourceId) {
            0 -> {
                val indicator = target as ProgressDrawable
                // A null state counts as AUTOMATIC, so only an explicit ENABLED state repaints;
                // any other state pushes the animator's value into the layer, or does nothing
                // without one.
                if ((indicator.animationState ?: AnimationState.AUTOMATIC) == AnimationState.ENABLED) {
                    indicator.invalidateSelf()
                } else {
                    val layer = indicator.layer
                    if (layer != null) layer.setProgress(indicator.animator.currentValue())
                }
            }
            1 -> com.applovin.exoplayer2.ui.b.a(target as com.applovin.exoplayer2.ui.b, animation)
            2 -> MaterialMainContainerBackHelper.a(target as ClippableRoundedCornerLayout, animation)
            3 -> DrawerLayoutUtils.a(target as DrawerLayout, animation)
            4 -> {
                val activity = target as ToolbarHost
                // The animator must produce Int values here (Float for sourceId 5), or the cast
                // throws ClassCastException.
                val height = animation.animatedValue as Int
                val toolbar = activity.toolbar
                // With no toolbar, this frame's height is dropped.
                if (toolbar != null) activity.updateToolbar(toolbar, height)
            }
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
