/*
 * Holds the inflated app-info row binding so ResultAdapter can fill its name, icon and category
 * views.
 */
package app.result;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AppInfoItemBinding;

public final class ResultViewHolder extends RecyclerView.ViewHolder {
    public static final int ITEM_TYPE = 0;
    public final AppInfoItemBinding binding;

    public ResultViewHolder(AppInfoItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
