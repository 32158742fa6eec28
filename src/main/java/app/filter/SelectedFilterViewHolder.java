/*
 * Holds a sort-order row's binding, the context for its label, the order chosen when the adapter
 * was built, and the FilterClickCallback that row clicks are passed to. All of these are fixed at
 * construction.
 */
package app.filter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemAppsFilterBinding;
import app.model.AppsSortOrder;

public final class SelectedFilterViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final ItemAppsFilterBinding binding;
    public final Context context;
    /**
     * Compared with each bound entry to decide which row shows the selected radio.
     */
    public final AppsSortOrder selected;
    public final FilterClickCallback callback;

    public SelectedFilterViewHolder(Context context, ItemAppsFilterBinding binding, AppsSortOrder selected, FilterClickCallback callback) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
        this.selected = selected;
        this.callback = callback;
    }
}
