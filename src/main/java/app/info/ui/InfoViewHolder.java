/*
 * Holds one row's data binding so the adapter can set its text directly, passing the binding's
 * root view up as the row view.
 */
package app.info.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SensorItemBinding2;

public final class InfoViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final SensorItemBinding2 binding;

    public InfoViewHolder(SensorItemBinding2 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
