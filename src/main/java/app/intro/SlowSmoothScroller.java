/*
 * Smooth scroller whose pace is fixed at 2000 milliseconds per pixel, far slower than the default.
 */
package app.intro;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import kotlin.jvm.internal.Intrinsics;

public final class SlowSmoothScroller extends LinearSmoothScroller {
   @Override
   public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
      Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
      // Ignores displayMetrics, so the pace is the same on every screen density.
      return 2000.0F;
   }

   public SlowSmoothScroller(Context context) {
      super(context);
   }
}
