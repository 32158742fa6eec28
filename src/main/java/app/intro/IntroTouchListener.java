package app.intro;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.ui.intro.IntroFragment;
import app.databinding.DialogListBinding;
import u5.g_2;

public final class IntroTouchListener extends RecyclerView.SimpleOnItemTouchListener {
   public final IntroFragment fragment;

   public IntroTouchListener(IntroFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
      g_2.n(rv, "rv");
      g_2.n(e, "e");
      if (e.getAction() == MotionEvent.ACTION_DOWN) {
         IntroFragment fragment = this.fragment;
         fragment.handler.removeCallbacks(fragment.startRunnable);
         DialogListBinding binding = fragment.binding;
         // With a null binding this throws instead of skipping the title update.
         if (binding == null) {
            g_2.P("binding");
            throw null;
         }

         binding.title.setVisibility(View.VISIBLE);
      }

      return false;
   }
}
