/*
 * A custom view that turns finger drags into one continuous thick stroke and measures how much of
 * the view the stroke's bounding box covers. Touch input extends the path, and each move
 * invalidates the view. Every redraw recomputes the coverage as a percentage, pushes it to the
 * listener's fragment (its view model and its progress bar), and shows a completion message once,
 * the first time coverage reaches 100. The listener is cast to FragmentHolder, so any other
 * DrawingListener implementation fails on the first draw.
 */
package com.alnero.sensorcontrol.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.sensor.calibration.FragmentHolder;

import com.utils.antivirustoolkit.ui.sensor_calibration.touch_screen.CalibrationTouchScreenFragment;
import com.utils.antivirustoolkit.ui.sensor_calibration.touch_screen.CalibrationTouchScreenViewModel;

import common.DrawingListener;
import common.ProgressHelper;

import app.databinding.CalibrationTouchScreenBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DrawingView extends View {
    public final Paint paint = new Paint();
    public final Path path;
    public DrawingListener listener;
    private boolean completionShown;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#285FF6"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Default stroke is 100 px wide; setStrokeWidth changes it for later draws.
        paint.setStrokeWidth(100f);
        path = new Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // Share of the view covered by the bounds of the drawn path, in percent
        double newArea = bounds.height() * bounds.width() * 1.2;
        double viewArea = getHeight() * getWidth();
        // Example: bounds of 300×400 in a 1000×1000 view give 300*400*1.2 = 144000, then
        // 144000/1000000*100 = 14.4, reported as 14.
        double percent = (newArea / viewArea) * 100;

        DrawingListener currentListener = listener;
        if (currentListener != null) {
            int progress = (int) percent;
            // Throws ClassCastException if the listener is not a FragmentHolder.
            FragmentHolder holder = (FragmentHolder) currentListener;
            CalibrationTouchScreenFragment fragment = holder.fragment;
            CalibrationTouchScreenViewModel viewModel = fragment.viewModel;
            if (viewModel != null) {
                viewModel.progress.setValue(progress > 100 ? 100 : progress);
            } else {
                // Throws when the fragment's view model has not been assigned yet.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            CalibrationTouchScreenBinding binding = fragment.binding;
            if (binding != null) {
                binding.progressBar.setProgress(progress);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
        }

        // onDraw runs on every invalidate, so showCompletion is called only the first time
        // coverage reaches 100.
        if (percent >= 100 && !completionShown) {
            DrawingListener l2 = listener;
            if (l2 != null) {
                FragmentHolder fragmentHolder = (FragmentHolder) l2;
                Context ctx = fragmentHolder.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(ctx, "requireContext(...)");
                ProgressHelper.showCompletion(ctx);
                // The latch is set only when a listener exists, so without a listener the
                // completion check repeats on later draws.
                completionShown = true;
            }
        }

        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        int action = event.getAction();
        // Only DOWN and MOVE are handled; UP, CANCEL and other actions leave the path unchanged.
        // DOWN starts a new sub-path without redrawing, and MOVE adds a segment and requests a
        // redraw.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_MOVE) {
                path.lineTo(event.getX(), event.getY());
                invalidate();
            }
        } else {
            path.moveTo(event.getX(), event.getY());
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }

    public final void setListener(DrawingListener l) {
        Intrinsics.checkNotNullParameter(l, "l");
        this.listener = l;
    }

    public final void setStrokeWidth(float widthPx) {
        paint.setStrokeWidth(widthPx);
    }
}
