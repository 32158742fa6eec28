/*
 * Row holder for PermissionStateAdapter. It keeps the item_permission binding, whose root becomes
 * the item view, and the action listener shared by every row, so that click handlers built in
 * onBindViewHolder can reach it.
 */
package app.permissions.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractPermissionBinding;

public final class PermissionStateViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultViewType = 0;

    public final AbstractPermissionBinding binding;
    public final PermissionActionListener callback;

    public PermissionStateViewHolder(AbstractPermissionBinding abstractPermissionBinding, PermissionActionListener actionListener) {
        super(abstractPermissionBinding.getRoot());
        this.binding = abstractPermissionBinding;
        this.callback = actionListener;
    }
}
