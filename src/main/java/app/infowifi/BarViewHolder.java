/*
 * Holds the data binding for one bar row, using the binding's root view as the item view
 * RecyclerView recycles.
 */
package app.infowifi;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractDateBarBinding;

public final class BarViewHolder extends RecyclerView.ViewHolder {
    public final AbstractDateBarBinding binding;

    public static final int ITEM_TYPE = 0;

    public BarViewHolder(AbstractDateBarBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
