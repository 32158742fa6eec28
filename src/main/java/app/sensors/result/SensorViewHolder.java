/*
 * Holder for one sensor result row, keeping the parent's context for font lookup, the binding
 * whose root is the item view, and the highlight flag fixed at creation.
 */
package app.sensors.result;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SensorItemBinding;

public final class SensorViewHolder extends RecyclerView.ViewHolder {
   public static final int viewType = 0;
   public final Context context;
   public final SensorItemBinding binding;
   public final boolean firstItemHighlight;

   public SensorViewHolder(Context context, SensorItemBinding binding, boolean firstItemHighlight) {
      super(binding.getRoot());
      this.context = context;
      this.binding = binding;
      this.firstItemHighlight = firstItemHighlight;
   }
}
