/*
 * Watches pinch gestures for the held MyRecyclerView and may record a scale factor in its field t.
 * Once a second has passed since recycler.u, and when t is still 1.0 and the factor moves far
 * enough from t, the factor is stored in t.
 */
package z5;

import android.view.ScaleGestureDetector;

import com.simplemobiletools.commons.views.MyRecyclerView;

public final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public final RecyclerHolder host;

    public final float shrinkThreshold;

    public final float growThreshold;

    public ZoomScaleListener(RecyclerHolder recyclerHolder) {
        this.host = recyclerHolder;
        this.shrinkThreshold = -0.4f;
        this.growThreshold = 0.15f;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scaleGestureDetector, "detector");
        // Ignore scale events shortly after the last one
        if (System.currentTimeMillis() - this.host.recycler.u < 1000) {
            return false;
        }
        // Example with t = 1.0: a factor of 1.5 gives f = -0.5, below -0.4, so t becomes 1.5. A
        // factor of 0.8 gives 0.2, above 0.15, so t becomes 0.8. A factor of 1.1 gives -0.1 and
        // changes nothing.
        float f = this.host.recycler.t - scaleGestureDetector.getScaleFactor();
        if (f < this.shrinkThreshold) {
            MyRecyclerView recyclerView = this.host.recycler;
            // t is written only while it is exactly 1.0, so a recorded factor is never overwritten
            // here.
            if (recyclerView.t == 1.0f) {
                recyclerView.t = scaleGestureDetector.getScaleFactor();
            }
        } else if (f > this.growThreshold) {
            MyRecyclerView recyclerView2 = this.host.recycler;
            if (recyclerView2.t == 1.0f) {
                recyclerView2.t = scaleGestureDetector.getScaleFactor();
            }
        }
        // Returning false leaves the event unhandled, so the detector keeps accumulating the scale
        // factor across events.
        return false;
    }
}
