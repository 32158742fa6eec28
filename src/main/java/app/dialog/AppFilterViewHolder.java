/*
 * Holds one checklist row for AppFilterAdapter: the ItemAppsFilterBinding whose root becomes the
 * item view, the parent's context, and the FilterDialogCallback shared by all rows.
 */
package app.dialog;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemAppsFilterBinding;

public final class AppFilterViewHolder extends RecyclerView.ViewHolder {

  public static final int ITEM_TYPE = 0;

  public final Context context;
  public final ItemAppsFilterBinding binding;
  public final FilterDialogCallback callback;

  public AppFilterViewHolder(
    Context context, ItemAppsFilterBinding binding,
    FilterDialogCallback callback
  ) {
    super(binding.getRoot());
    this.context = context;
    this.binding = binding;
    this.callback = callback;
  }
}
