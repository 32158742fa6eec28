/*
 * Holds one header row for AppFilterMultiAdapter: the SimpleTitleBinding whose root is the item
 * view, plus the context used to resolve its sort-order label.
 */
package app.dialog;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SimpleTitleBinding;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {

  public static final int ITEM_TYPE = 0;

  public final Context context;
  public final SimpleTitleBinding binding;

  public HeaderViewHolder(Context context, SimpleTitleBinding binding) {
    super(binding.getRoot());
    this.context = context;
    this.binding = binding;
  }
}
