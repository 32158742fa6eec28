/*
 * Holds a header row's title binding and the context used to resolve its label. It carries no
 * callback because header rows get no click listener.
 */
package app.filter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SimpleTitleBinding;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final SimpleTitleBinding binding;
    public final Context context;

    public HeaderViewHolder(Context context, SimpleTitleBinding binding) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
    }
}
