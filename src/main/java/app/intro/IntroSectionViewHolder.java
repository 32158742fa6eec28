/*
 * Holds one intro card's data binding, together with the parent's context and the adapter's
 * callback.
 */
package app.intro;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ActionCardBinding;

public final class IntroSectionViewHolder extends RecyclerView.ViewHolder {
   /**
    * The only view type; IntroSectionAdapter assigns it to every holder it creates.
    */
   public static final int VIEW_TYPE;
   public final Context context;
   public final ActionCardBinding binding;
   public final IntroCallback callback;

   static {
      VIEW_TYPE = 0;
   }

   public IntroSectionViewHolder(Context context, ActionCardBinding binding, IntroCallback callback) {
      super(binding.getRoot());
      this.context = context;
      this.binding = binding;
      this.callback = callback;
   }
}
