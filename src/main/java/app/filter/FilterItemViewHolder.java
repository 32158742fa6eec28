/*
 * Holds the inflated checkable row binding, together with the context used to look up its title
 * string and the FilterListener that row clicks are passed to.
 */
package app.filter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemAppsFilterBinding;

public final class FilterItemViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final ItemAppsFilterBinding binding;
    public final Context context;
    public final FilterListener callback;

    public FilterItemViewHolder(
            Context context,
            ItemAppsFilterBinding binding,
            FilterListener callback
    ) {
        // The binding's root becomes the holder's itemView, so RecyclerView recycles that view
        // together with this holder.
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
        this.callback = callback;
    }
}
