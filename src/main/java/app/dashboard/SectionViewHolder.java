/*
 * Holds one dashboard tile's binding, along with the context and SectionCallback passed in at
 * creation.
 */
package app.dashboard;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AppSectionBinding;

/**
 * View holder for a single app-section tile.
 */
public final class SectionViewHolder extends RecyclerView.ViewHolder {

  public static final int DEFAULT_VIEW_TYPE = 0;

  public final Context context;
  public final AppSectionBinding binding;
  public final SectionCallback callback;

  public SectionViewHolder(Context context, AppSectionBinding binding, SectionCallback cb) {
    // The binding's root becomes itemView, which RecyclerView attaches and recycles.
    super(binding.getRoot());
    this.context = context;
    this.binding = binding;
    this.callback = cb;
  }
}
