/*
 * Holds one sort-option row for AppFilterMultiAdapter: the ItemAppsFilterBinding root is the item
 * view, the context resolves label strings, and selected and callback are the adapter's chosen
 * SortOrder and SortDialogCallback, the same for every row.
 */
package app.dialog;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemAppsFilterBinding;
import app.model.SortOrder;

public final class SelectableAppViewHolder extends RecyclerView.ViewHolder {

  public static final int ITEM_TYPE = 0;

  public final Context context;
  public final ItemAppsFilterBinding binding;
  public final SortOrder selected;
  public final SortDialogCallback callback;

  public SelectableAppViewHolder(
    Context context, ItemAppsFilterBinding binding, SortOrder selected,
    SortDialogCallback callback
  ) {
    super(binding.getRoot());
    this.context = context;
    this.binding = binding;
    this.selected = selected;
    this.callback = callback;
  }
}
