/*
 * Row holder for the first recommendation layout, keeping the inflated IssueCardBinding, whose
 * root is the row view, and the callback the adapter passes to every row.
 */
package app.recommendation;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IssueCardBinding;

public final class RecommendationAViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final IssueCardBinding binding;
    public final RecommendationCallback callback;

    public RecommendationAViewHolder(IssueCardBinding issueCardBinding, RecommendationCallback recommendationCallback) {
        super(issueCardBinding.getRoot());
        this.binding = issueCardBinding;
        this.callback = recommendationCallback;
    }
}
