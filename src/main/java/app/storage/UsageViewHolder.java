/*
 * Row holder for UsageAdapter that keeps the inflated binding, so each rebind updates views
 * without looking them up.
 */
package app.storage;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageTextBinding;

public final class UsageViewHolder extends RecyclerView.ViewHolder {
    public static final int ITEM_TYPE = 0;
    public final ImageTextBinding binding;

    public UsageViewHolder(ImageTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
