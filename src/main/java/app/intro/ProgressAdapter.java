/*
 * Lists process names as progress steps, with currentIndex marking how far progress has got. Rows
 * past the index show a loading view, while rows at or before it show an icon instead. The overlay
 * is hidden only on the last row.
 */
package app.intro;

import androidx.databinding.DataBindingUtil;
import com.utils.antivirustoolkit.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LoadingFadyBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressAdapter extends RecyclerView.Adapter {
   public final List processes;
   /**
    * Index of the step in progress; rows at or below it count as done. Writing this field alone
    * does not rebind any row.
    */
   public int currentIndex;

   public ProgressAdapter(List processes, int currentIndex) {
      this.processes = processes;
      this.currentIndex = currentIndex;
   }

   @Override
   public final int getItemCount() {
      return this.processes.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ProgressViewHolder viewHolder = (ProgressViewHolder) holder;
      Intrinsics.checkNotNullParameter(viewHolder, "holder");
      String process = (String) this.processes.get(position);
      Intrinsics.checkNotNullParameter(process, "process");
      LoadingFadyBinding binding = viewHolder.binding;
      binding.messageView.setText(process);
      ProgressAdapter adapter = viewHolder.adapter;
      int visibility;
      // With currentIndex 2, rows 0-2 hide the loader (4 is INVISIBLE) and show the icon. Rows 3
      // and up show the loader (0 is VISIBLE) and hide the icon.
      if (position > adapter.currentIndex) {
         visibility = 0;
      } else {
         visibility = 4;
      }

      binding.loadingView.setVisibility(visibility);
      if (position <= adapter.currentIndex) {
         visibility = 0;
      } else {
         visibility = 4;
      }

      binding.iconView.setVisibility(visibility);

      try {
         // For 5 rows, only row 4 hides its overlay. Any exception here is printed and ends the
         // bind.
         binding.overlay.setVisibility(adapter.getItemCount() - 1 == position ? 4 : 0);
      } catch (Exception e) {
         e.printStackTrace();
         return;
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      // Inflated without attaching to parent; the holder keeps a back-reference to this adapter
      // for binding.
      LoadingFadyBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_intro_progress, parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return new ProgressViewHolder(this, binding);
   }
}
