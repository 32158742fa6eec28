// Stand-in for the DragRating library's view (com.github.saran2020.dragrating.DragRatingView); not the real library.
package com.github.saran2020.dragrating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.TreeMap;

/**
 * A row of 5 stars; touching or dragging across it sets the rating to the star under the finger
 * (in steps of the smallest asset fraction, e.g. 0.5 if a 0.5f asset is given, else whole stars).
 * Each star is drawn with the asset whose fraction is the largest one not above that star's fill
 * (rating - index, clamped to 0..1); with no assets, plain outlined/filled stars are drawn.
 * The callback hears each change made by touch; setRating() does not call it. The library's XML
 * attributes (initial_rating, max_rating, rating_space) are not read: they would need declared
 * styleables in the app's resources.
 */
public class DragRatingView extends View {
    private static final int MAX_RATING = 5;

    private final TreeMap<Float, Drawable> assets = new TreeMap<Float, Drawable>();
    private final Paint fallbackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final float density;
    private float rating;
    private RatingChangeCallback callback;

    public DragRatingView(Context context) {
        this(context, null);
    }

    public DragRatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragRatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        setClickable(true);
    }

    /** Called when the user changes the rating by touch. */
    public interface RatingChangeCallback {
        void onRatingChange(float previous, float newRating);
    }

    /** Maps a star fill fraction (0..1) to a drawable resource, e.g. 0f to empty, 1f to full. */
    public void setDrawableResourceAssetMap(Map<Float, Integer> map) {
        assets.clear();
        for (Map.Entry<Float, Integer> e : map.entrySet()) {
            Drawable d = ContextCompat.getDrawable(getContext(), e.getValue());
            if (d != null) {
                assets.put(e.getKey(), d);
            }
        }
        requestLayout();
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0f, Math.min(MAX_RATING, rating));
        invalidate();
    }

    public RatingChangeCallback getCallback() {
        return callback;
    }

    public void setCallback(RatingChangeCallback callback) {
        this.callback = callback;
    }

    private int starSize() {
        for (Drawable d : assets.values()) {
            if (d.getIntrinsicWidth() > 0) {
                return d.getIntrinsicWidth();
            }
        }
        return Math.round(32 * density);
    }

    private int starSpace() {
        return Math.round(8 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = starSize();
        int w = getPaddingLeft() + getPaddingRight() + MAX_RATING * size + (MAX_RATING - 1) * starSpace();
        int h = getPaddingTop() + getPaddingBottom() + size;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = starSize();
        int top = getPaddingTop();
        for (int i = 0; i < MAX_RATING; i++) {
            int left = getPaddingLeft() + i * (size + starSpace());
            float fill = Math.max(0f, Math.min(1f, rating - i));
            Map.Entry<Float, Drawable> asset = assets.floorEntry(fill);
            if (asset == null && !assets.isEmpty()) {
                asset = assets.firstEntry();
            }
            if (asset != null) {
                Drawable d = asset.getValue();
                d.setBounds(left, top, left + size, top + size);
                d.draw(canvas);
            } else {
                drawFallbackStar(canvas, left, top, size, fill >= 0.5f);
            }
        }
    }

    private void drawFallbackStar(Canvas canvas, int left, int top, int size, boolean filled) {
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.45f;
        starPath.reset();
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy - r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
        fallbackPaint.setColor(filled ? 0xFFFFC107 : 0xFF9E9E9E);
        fallbackPaint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        fallbackPaint.setStrokeWidth(2 * density);
        canvas.drawPath(starPath, fallbackPaint);
    }

    /** The rating for a touch at x: the star under the finger, rounded up to the step. */
    private float ratingAt(float x) {
        int size = starSize();
        float raw = (x - getPaddingLeft()) / (float) (size + starSpace());
        raw = Math.max(0f, Math.min(MAX_RATING, raw));
        float step = 1f;
        for (Float key : assets.keySet()) {
            if (key > 0f && key < step) {
                step = key;
            }
        }
        float stepped = (float) Math.ceil(raw / step) * step;
        return Math.max(0f, Math.min(MAX_RATING, stepped));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                updateFromTouch(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                updateFromTouch(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                updateFromTouch(event.getX());
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void updateFromTouch(float x) {
        float previous = rating;
        float next = ratingAt(x);
        if (next != previous) {
            rating = next;
            invalidate();
            if (callback != null) {
                callback.onRatingChange(previous, next);
            }
        }
    }
}
