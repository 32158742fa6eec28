/*
 * Row holder for PermissionItemAdapter. It keeps the inflated switch binding, whose root becomes
 * the item view, together with the adapter's callback, which is the same object for every row.
 */
package app.permissions.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SwitchItemBinding;

public final class PermissionItemViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultViewType = 0;
    public final SwitchItemBinding binding;
    public final PermissionItemCallback callback;

    public PermissionItemViewHolder(SwitchItemBinding binding, PermissionItemCallback callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.callback = callback;
    }
}
