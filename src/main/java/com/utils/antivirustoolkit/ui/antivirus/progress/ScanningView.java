/*
 * A text view that draws its text twice, outlined in white and then filled in its own colour, and
 * then paints white over the left part of the content area. The white is kept only where text
 * pixels already are. That part covers percent of the width inside the padding, 33 by default.
 */
package com.utils.antivirustoolkit.ui.antivirus.progress;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class ScanningView extends AppCompatTextView {
    public Paint paint;
    public int percent;

    public ScanningView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.percent = 33;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Outlined text first, then filled text, then the scanned part masked over it
        int textColor = getTextColors().getDefaultColor();
        // The white stroke pass needs a temporary text colour, so the original is saved before and
        // restored right after.
        setTextColor(Color.parseColor("#ffffff"));
        getPaint().setStrokeWidth((int) (1 * Resources.getSystem().getDisplayMetrics().density));
        getPaint().setStyle(android.graphics.Paint.Style.STROKE);
        super.onDraw(canvas);
        setTextColor(textColor);
        getPaint().setStrokeWidth(0.0f);
        getPaint().setStyle(android.graphics.Paint.Style.FILL);
        super.onDraw(canvas);
        this.paint = new Paint();
        Paint paint = this.paint;
        paint.setColor(Color.WHITE);
        Paint paint2 = this.paint;
        // With SRC_IN the rectangle keeps only the pixels where text was already drawn, so just
        // the text inside the covered part turns white.
        paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // 1 is LAYER_TYPE_SOFTWARE, which draws the view into its own layer so the blend mode
        // combines only with this view's text.
        setLayerType(1, null);
        int viewWidth = (getWidth() - getPaddingLeft()) - getPaddingRight();
        int viewHeight = (getHeight() - getPaddingTop()) - getPaddingBottom();
        // Example: width 300 with 10 px padding on each side leaves 280, and at 33 percent the
        // rectangle is 92.4 px wide.
        float progressWidth = (this.percent / 100.0f) * viewWidth;
        int restoreCount = canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        Paint paint3 = this.paint;
        canvas.drawRect(0.0f, 0.0f, progressWidth, viewHeight, paint3);
        canvas.restoreToCount(restoreCount);
    }
}
