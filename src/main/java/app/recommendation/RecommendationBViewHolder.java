/*
 * Row holder for the second recommendation layout, keeping the ItemIssueBindingBase whose root is
 * the row view and the callback the adapter passes to every row; RecommendationAdapter binds its
 * data and click listener.
 */
package app.recommendation;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemIssueBindingBase;

public final class RecommendationBViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final ItemIssueBindingBase binding;
    public final RecommendationCallback callback;

    public RecommendationBViewHolder(ItemIssueBindingBase itemIssueBindingBase, RecommendationCallback recommendationCallback) {
        super(itemIssueBindingBase.getRoot());
        this.binding = itemIssueBindingBase;
        this.callback = recommendationCallback;
    }
}
