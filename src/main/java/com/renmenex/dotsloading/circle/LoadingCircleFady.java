/*
 * A layout of eight dots placed on a ring that fade one after another. init sets the dot positions
 * from the stored size and color and rebuilds exactly eight child containers. Each setter stores
 * its value and calls init again, so settings take effect immediately. On the first layout,
 * startAnimations(true) starts one alpha animator per child, each delayed a little more than the
 * last. The last animator carries a FadyVisibilityListener. The view measures itself as a square
 * of ten dot sizes, and running animators are stopped when it is detached.
 */
package com.renmenex.dotsloading.circle;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.animation.FadyVisibilityListener;

import common.ProgressHelper;

import dots.DefaultValues;
import dots.DotSizeType;
import dots.DotView;

import theme.ThemeAttrs;

public class LoadingCircleFady extends FrameLayout {

    /**
     * Used both as the start index of every loop and as the animators' repeat count.
     */
    static final public int BASE_INDEX = 0;
    /**
     * Ring coordinates per dot, indexed clockwise from the top (index 0) with screen y growing
     * downward.
     */
    public Float[] dotXs, dotYs;
    public ObjectAnimator[] arrayObjectAnimators;
    public int dotSize = 20;
    public int dotColor;
    public int sizeStyle;
    public int duration;
    public int colorStyle;
    public ProgressHelper durationStyle, sizeHelper;
    /**
     * Makes sure the animations start only on the first layout pass, not on every relayout.
     */
    public boolean animationStarted = false;

    public LoadingCircleFady(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        dotColor = DefaultValues.DEFAULT_COLOR;
        sizeStyle = 20;
        duration = 350;
        colorStyle = dotColor;
        // The defaults must be set before init, because init reads sizeStyle and colorStyle.
        init(context, attrs);
    }

    public final void startAnimations(final boolean started) {
        // Replaces any earlier animators. It expects at least eight children, which init always
        // provides.
        arrayObjectAnimators = new ObjectAnimator[8];
        for (int i = BASE_INDEX; i < 8; i++) {
            // With started true, each dot fades from its current alpha to 0.2; with false, it
            // returns to 1.
            PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", 0.2f), endAlphaHolder = PropertyValuesHolder.ofFloat("alpha", 1f);
            arrayObjectAnimators[i] = ObjectAnimator.ofPropertyValuesHolder(getChildAt(i), started ? alphaHolder : endAlphaHolder);
            // A repeat count of 0 means each animator plays once.
            arrayObjectAnimators[i].setRepeatCount(BASE_INDEX);
            arrayObjectAnimators[i].setRepeatMode(ValueAnimator.REVERSE);
            arrayObjectAnimators[i].setDuration(duration);
            // Integer division staggers the starts: with duration 350, the step is 43 ms, so dot 7
            // starts at 301 ms.
            arrayObjectAnimators[i].setStartDelay((duration / 8) * i);
            arrayObjectAnimators[i].start();
        }
        // Dot 7 starts last and has the same duration, so its animator is the last to finish.
        arrayObjectAnimators[7].addListener(new FadyVisibilityListener(this, started));
    }

    public final void init(final Context context, AttributeSet attrs) {
        sizeHelper = new ProgressHelper(9);
        durationStyle = new ProgressHelper(8);
        int size, color;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, ThemeAttrs.ATTRS);
            color = typedArray.getColor(0, DefaultValues.DEFAULT_COLOR);
            // Each setter rebuilds the children through a nested init(context, null). This outer
            // call then rebuilds again from the stored values.
            setColor(color);
            // Non-positive durations are ignored by setDuration.
            setDuration(typedArray.getInt(1, 350));
            size = typedArray.getDimensionPixelSize(2, 20);
            typedArray.recycle();
            setSize(size);
        }
        size = sizeStyle;
        color = colorStyle;


        dotSize = size;
        dotColor = color;
        // 0.7071 is about sin(45°): offset of the diagonal dots on the ring
        float gap = size * 3 * 0.7071f;
        dotXs = new Float[8];
        dotYs = new Float[8];
        for (int i = BASE_INDEX; i < 8; i++) {
            // Every dot starts at the ring centre, 4*dotSize, with a radius of 3*dotSize. Example
            // with size 20: centre 80, gap 42.43, so dot 1 sits at (122.43, 37.57).
            dotYs[i] = (float) (this.dotSize + (this.dotSize * 3));
            dotXs[i] = dotYs[i];
        }
        dotXs[1] += gap;
        dotXs[2] += this.dotSize * 3;
        dotXs[3] += gap;

        dotXs[5] -= gap;
        dotXs[6] -= this.dotSize * 3;
        dotXs[7] -= gap;


        dotYs[0] -= (float) this.dotSize * 3;

        dotYs[1] -= gap;

        dotYs[3] += gap;
        dotYs[4] += (float) this.dotSize * 3;
        dotYs[5] += gap;

        dotYs[7] -= gap;
        setBackgroundColor(Color.TRANSPARENT);
        // Clearing first keeps repeated init calls from stacking children beyond eight.
        removeAllViews();
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        for (int i = BASE_INDEX; i < 8; i++) {
            DotView dotView = new DotView(getContext(), dotSize, dotColor);
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setX(dotXs[i]);
            linearLayout.setY(dotYs[i]);
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.addView(dotView);
            addView(linearLayout, params);
        }
    }

    public final void measureSquare(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 2.5*size*2 twice gives 10*size, so a size of 20 gives 200×200 px whatever the measure
        // specs allow.
        int height = (int) ((dotSize * 2.5) * 2 + (dotSize * 2.5) * 2);
        int width = height;

        setMeasuredDimension(width, height);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Still null if the view never reached layout, so no animators were made.
        if (arrayObjectAnimators == null) {
            return;
        }
        for (int i = BASE_INDEX; i < 8; i++) {
            if (arrayObjectAnimators[i].isRunning()) {
                // Removing listeners before end() keeps the end callback from firing during
                // teardown.
                arrayObjectAnimators[i].removeAllListeners();
                arrayObjectAnimators[i].end();
                arrayObjectAnimators[i].cancel();
            }
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!animationStarted) {
            animationStarted = true;
            startAnimations(true);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureSquare(widthMeasureSpec, heightMeasureSpec);
    }

    public void setColor(int color) {
        colorStyle = color;
        init(getContext(), null);
    }


    /**
     * Maps the ordinal to a pixel size: 0→10, 1→15, 3→30, 4→40, and any other (including 2)→20.
     */
    private void setSize(DotSizeType dotSizeType) {
        int sizes;
        switch (dotSizeType.ordinal()) {
            case 1:
                sizes = 15;
                break;
            case 3:
                sizes = 30;
                break;
            case 4:
                sizes = 40;
                break;
            case 0:
                sizes = 10;
                break;

            default:
                sizes = 20;
        }
        sizeStyle = sizes;
        init(getContext(), null);
    }

    public void setSize(int size) {
        sizeStyle = size;
        init(getContext(), null);
    }

    public void setDuration(int duration) {
        if (duration > 0) {
            this.duration = duration;
            init(getContext(), null);
        }
    }


}
