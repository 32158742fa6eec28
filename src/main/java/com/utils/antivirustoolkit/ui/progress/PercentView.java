/*
 * Draws a percentage string centered in the view as layered text: a flat dark copy first, then a
 * blue-gradient copy with an inner blur, offset two pixels right and down, on top. Both paints are
 * reconfigured on every onDraw, so shader, typeface, size, alignment and color set through
 * setBoxPaint or setBoxPaint2 are overwritten before anything is drawn.
 */
package com.utils.antivirustoolkit.ui.progress;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.utils.antivirustoolkit.R;

import kotlin.jvm.internal.Intrinsics;

public final class PercentView extends View {
    /**
     * Drawn exactly as stored; setPercentage does not call invalidate, so a caller must request a
     * redraw for a new value to appear.
     */
    public String percentage = "0%";
    public Paint boxPaint = new Paint();
    public Paint boxPaint2 = new Paint();

    public PercentView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final Paint getBoxPaint() {
        return boxPaint;
    }

    public final Paint getBoxPaint2() {
        return boxPaint2;
    }

    public final String getPercentage() {
        return percentage;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Typeface font = ResourcesCompat.getFont(getContext(), R.font.lato_bold);
        Matrix matrix = new Matrix();
        matrix.preRotate(-1.0f, (float) getWidth() / 2.0f, (float) getHeight() / 2.0f);
        matrix.setRotate(-1.0f, (float) getWidth() / 2.0f, (float) getHeight() / 2.0f);
        this.boxPaint.setShader(new LinearGradient(0.0f, 0.0f, ((float) getWidth()) * 0.5f, ((float) getHeight()) * 0.5f, Color.parseColor("#2553BF"), Color.parseColor("#2C58C2"), Shader.TileMode.CLAMP));
        // The gradient's local matrix is a rotation of minus one degree about the view center.
        this.boxPaint.getShader().setLocalMatrix(matrix);
        this.boxPaint.setTypeface(font);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text is 60sp and follows the user's font
        // scale; both paints get the same size and typeface so the two layers line up.
        this.boxPaint.setTextSize(TypedValue.applyDimension(2, 60.0f, getResources().getDisplayMetrics()));
        this.boxPaint.setTextAlign(Paint.Align.LEFT);
        this.boxPaint.setMaskFilter(new BlurMaskFilter(12.0f, BlurMaskFilter.Blur.INNER));
        this.boxPaint2.setColor(Color.parseColor("#E61B387E"));
        this.boxPaint2.setTypeface(font);
        this.boxPaint2.setTextSize(TypedValue.applyDimension(2, 60.0f, getResources().getDisplayMetrics()));
        this.boxPaint2.setTextAlign(Paint.Align.LEFT);
        // Left edge that centers the text horizontally: on a 400 px canvas with text measuring 150
        // px, x is (400 - 150) / 2 = 125.
        float width = (((float) canvas.getWidth()) - this.boxPaint2.measureText(this.percentage)) / 2.0f;
        // Baseline that centers the glyphs vertically, then scaled by 0.9 to move the text up; for
        // height 200, ascent -56 and descent 14 it is (100 + 21) * 0.9 = 108.9.
        float height = ((((float) canvas.getHeight()) / 2.0f) - ((this.boxPaint2.descent() + this.boxPaint2.ascent()) / 2.0f)) * 0.9f;
        // The dark layer must be drawn first so the shifted gradient layer covers it and the dark
        // copy shows only along the top and left edges.
        canvas.drawText(this.percentage, width, height, this.boxPaint2);
        canvas.drawText(this.percentage, 2.0f + width, height + 2.0f, this.boxPaint);
    }

    public final void setBoxPaint(Paint paint) {
        Intrinsics.checkNotNullParameter(paint, "<set-?>");
        this.boxPaint = paint;
    }

    public final void setBoxPaint2(Paint paint) {
        Intrinsics.checkNotNullParameter(paint, "<set-?>");
        this.boxPaint2 = paint;
    }

    public final void setPercentage(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.percentage = str;
    }
}
