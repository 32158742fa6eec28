/*
 * Row holder for the third recommendation layout, keeping the AppSectionBindingBase whose root is
 * the row view and the callback the adapter passes to every row; RecommendationAdapter binds its
 * data and listener.
 */
package app.recommendation;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AppSectionBindingBase;

public final class RecommendationCViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final AppSectionBindingBase binding;
    public final RecommendationCallback callback;

    public RecommendationCViewHolder(AppSectionBindingBase appSectionBindingBase, RecommendationCallback recommendationCallback) {
        super(appSectionBindingBase.getRoot());
        this.binding = appSectionBindingBase;
        this.callback = recommendationCallback;
    }
}
