package app.intro;

import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import u5.g_2;

public final class SlowSmoothScroller extends LinearSmoothScroller {
   @Override
   public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
      g_2.n(displayMetrics, "displayMetrics");
      // Milliseconds per pixel, fixed regardless of density. A large value means very slow
      // scrolling.
      return 2000.0F;
   }

   protected SlowSmoothScroller() {
      super(null);
   }
}
