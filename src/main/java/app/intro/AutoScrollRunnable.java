/*
 * Drives the intro list's endless auto-scroll. Each run advances a counter and smooth-scrolls the
 * fragment's recycler to it, then reposts itself on the fragment's handler.
 */
package app.intro;

import android.os.Handler;

import com.utils.antivirustoolkit.ui.intro.IntroFragment;
import app.databinding.DialogListBinding;
import kotlin.jvm.internal.Intrinsics;

public final class AutoScrollRunnable implements Runnable {
   /**
    * Index of the next scroll target. It wraps to 0 once it reaches 1000, the adapter's fixed item
    * count.
    */
   public int position;
   public final IntroFragment fragment;

   public AutoScrollRunnable(IntroFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      if (this.position == 1000) {
         this.position = 0;
      }

      int position = this.position;
      IntroFragment fragment = this.fragment;
      // Fails fast with Kotlin's uninitialized-property error if the fragment has not yet set its
      // adapter.
      if (fragment.adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }

      if (position < 1000) {
         DialogListBinding binding = fragment.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         int next = ++this.position;
         binding.filterRecycler.smoothScrollToPosition(next);
         Handler handler = fragment.handler;
         // With zero delay the runnable re-queues itself at once, so the loop keeps going until
         // something removes it from the handler.
         handler.postDelayed(this, 0L);
      }

   }
}
