/*
 * Holds a progress row's binding and its adapter, which binding reads for currentIndex and the
 * item count.
 */
package app.intro;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LoadingFadyBinding;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {
   public final LoadingFadyBinding binding;
   public final ProgressAdapter adapter;

   public ProgressViewHolder(ProgressAdapter adapter, LoadingFadyBinding binding) {
      super(binding.getRoot());
      this.adapter = adapter;
      this.binding = binding;
   }
}
