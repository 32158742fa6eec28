package com.utils.antivirustoolkit.ui.info_wifi

import android.content.Context
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.anim.AnimationUpdateDispatcher
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * The speed-test gauge: a 260° arc from 0 to maxSpeed (Mbps), filled up to currentSpeed, with a
 * needle at needleAngle (degrees, 220 at zero speed, decreasing as the speed grows), and the speed
 * as text. An animator sets currentSpeed and needleAngle together and invalidates the view.
 */
class Speedometer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var maxSpeed: Float = 100f
    var currentSpeed: Float = 0f
    var needleAngle: Int = 220

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#E3E8F2")
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#285FF6")
    }
    private val needlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#285FF6")
        strokeCap = Paint.Cap.ROUND
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#1B2540")
        textAlign = Paint.Align.CENTER
    }
    private val oval = RectF()

    /**
     * Moves the gauge to a speed given as text, as InfoWifiViewModel formats it ("12.34 Mbps"; the
     * number before the first space, 0 when it is not a number), animating currentSpeed and the
     * needle over 500 ms through AnimationUpdateDispatcher's gauge case (5).
     */
    fun updateUI(speed: String) {
        val target = speed.trim().substringBefore(" ").replace(',', '.').toFloatOrNull() ?: 0f
        ValueAnimator.ofFloat(currentSpeed, target.coerceIn(0f, maxSpeed)).apply {
            duration = 500L
            addUpdateListener(AnimationUpdateDispatcher(this@Speedometer, 5))
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0f) return
        val stroke = size / 14f
        arcPaint.strokeWidth = stroke
        progressPaint.strokeWidth = stroke
        needlePaint.strokeWidth = stroke / 3f
        textPaint.textSize = size / 8f
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val r = size / 2f - stroke
        oval.set(cx - r, cy - r, cx + r, cy + r)
        // The arc starts at 140° (lower left) and sweeps 260° clockwise.
        canvas.drawArc(oval, 140f, 260f, false, arcPaint)
        val fraction = if (maxSpeed > 0f) (currentSpeed / maxSpeed).coerceIn(0f, 1f) else 0f
        canvas.drawArc(oval, 140f, 260f * fraction, false, progressPaint)
        // needleAngle is measured counter-clockwise from the positive x axis.
        val rad = Math.toRadians(needleAngle.toDouble())
        val nx = cx + (r * 0.8f * cos(rad)).toFloat()
        val ny = cy - (r * 0.8f * sin(rad)).toFloat()
        canvas.drawLine(cx, cy, nx, ny, needlePaint)
        canvas.drawCircle(cx, cy, stroke / 2f, needlePaint)
        canvas.drawText(String.format("%.1f Mbps", currentSpeed), cx, cy + r * 0.6f, textPaint)
    }
}
