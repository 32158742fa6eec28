/*
 * Watches touches on the intro list. On a finger-down it cancels the fragment's pending start
 * runnable and shows the title view.
 */
package app.intro;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.ui.intro.IntroFragment;
import app.databinding.DialogListBinding;
import kotlin.jvm.internal.Intrinsics;

public final class IntroTouchListener extends RecyclerView.SimpleOnItemTouchListener {
   public final IntroFragment fragment;

   public IntroTouchListener(IntroFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
      Intrinsics.checkNotNullParameter(rv, "rv");
      Intrinsics.checkNotNullParameter(e, "e");
      if (e.getAction() == MotionEvent.ACTION_DOWN) {
         IntroFragment fragment = this.fragment;
         // Only ACTION_DOWN gets here. Removing startRunnable from the handler drops any pending
         // post of it before it runs.
         fragment.handler.removeCallbacks(fragment.startRunnable);
         DialogListBinding binding = fragment.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         binding.title.setVisibility(View.VISIBLE);
      }

      // Returning false never intercepts, so the RecyclerView still scrolls and its children still
      // receive the touch.
      return false;
   }
}
