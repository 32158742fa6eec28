/*
 * Draws a bar clipped to a pill shape. Each segment gets a width in proportion to its non-negative
 * weight. Segments are laid out left to right, each painted with a horizontal gradient from its
 * start colour to its end colour. setContexts stores a new list and invalidates the view, so the
 * next onDraw lays out the new segments. The clip path, rect and paint are reused from one draw to
 * the next.
 */
package com.utils.antivirustoolkit.ui.info_memory

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import app.storage.ColorSegment

/**
 * A rounded horizontal bar split into coloured segments side by side, each as wide as its share of
 * the total weight (the memory screen's usage bars).
 */
class SegmentedProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var segments: List<ColorSegment> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clip = Path()
    private val rect = RectF()

    /** Replaces the segments and redraws. */
    fun setContexts(segments: List<ColorSegment>) {
        // toList makes a new list, so later changes to the caller's list do not change what is
        // drawn.
        this.segments = segments.toList()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Negative weights count as zero, both here and for each segment, so they take no space.
        // When no weight is positive, or the view is not yet measured, nothing is drawn.
        val total = segments.sumOf { it.weight.coerceAtLeast(0f).toDouble() }.toFloat()
        if (total <= 0f || width == 0 || height == 0) return
        val left0 = paddingLeft.toFloat()
        val right0 = (width - paddingRight).toFloat()
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        // Using half the inner height as the corner radius makes both ends semicircles: a bar 20
        // px tall gets radius 10.
        val radius = (bottom - top) / 2f
        clip.reset()
        rect.set(left0, top, right0, bottom)
        clip.addRoundRect(rect, radius, radius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clip)
        var x = left0
        for (segment in segments) {
            // With an inner width of 300 and weights 1 and 2 (total 3), the widths are 100 and
            // 200, so the last segment ends at right0.
            val w = (right0 - left0) * segment.weight.coerceAtLeast(0f) / total
            if (w <= 0f) continue
            paint.shader = LinearGradient(x, 0f, x + w, 0f, segment.startColor, segment.endColor, Shader.TileMode.CLAMP)
            canvas.drawRect(x, top, x + w, bottom, paint)
            x += w
        }
        canvas.restore()
    }
}
