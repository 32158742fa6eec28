/*
 * Row holder for the base recommendation layout, used for view type 0 and any unmatched type,
 * keeping the ItemStatusBindingBase whose root is the row view and the adapter's shared callback.
 */
package app.recommendation;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemStatusBindingBase;

public final class RecommendationBaseViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final ItemStatusBindingBase binding;
    public final RecommendationCallback callback;

    public RecommendationBaseViewHolder(ItemStatusBindingBase itemStatusBindingBase, RecommendationCallback recommendationCallback) {
        super(itemStatusBindingBase.getRoot());
        this.binding = itemStatusBindingBase;
        this.callback = recommendationCallback;
    }
}
