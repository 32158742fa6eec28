/*
 * Shows a list of AppSectionState items in one of four row layouts, picked for the whole list by
 * the adapter's RecommendationType rather than per item. getItemViewType turns the type's ordinal
 * into a view type. onCreateViewHolder inflates the matching data-bound layout and wraps it in its
 * holder with the shared callback. onBindViewHolder dispatches on the holder's class to set the
 * item, change one view's visibility and attach a click listener built from the holder and item.
 * Rows of the first recommendation layout also show a count from 1 to 3, drawn at random and
 * remembered per position in numberCache so it stays fixed across rebinds.
 */
package app.recommendation;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AppSectionBindingBase;
import app.databinding.IssueCardBinding;
import app.databinding.ItemIssueBindingBase;
import app.databinding.ItemStatusBindingBase;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import app.model.AppSectionState;
import app.model.RecommendationType;
import kotlin.ranges.IntRange;

import com.utils.antivirustoolkit.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class RecommendationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final RecommendationCallback callback;
    /**
     * Held by reference, so getItemCount and each bind read its current size and elements.
     */
    public final List<AppSectionState> dataSet;
    /**
     * Maps position to the count shown on A rows; entries are only added, on the first bind of
     * each position.
     */
    public final LinkedHashMap<Integer, Integer> numberCache;
    /**
     * Fixed at construction, so every row in the list shares one view type.
     */
    public final RecommendationType type;

    public RecommendationAdapter(RecommendationType recommendationType, List arrayList, RecommendationCallback recommendationCallback) {
        this.type = recommendationType;
        this.dataSet = arrayList;
        this.callback = recommendationCallback;
        this.numberCache = new LinkedHashMap<>();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.dataSet.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // the view type follows the declaration order of the recommendation types
        switch (this.type.ordinal()) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // IntRange is inclusive, so the draw is 1, 2 or 3; it is made on every bind, even for
        // holders that never use it.
        IntRange intRange = new IntRange(1, 3);
        int randomValue = RandomKt.nextInt(Random.Default, intRange);
        // Dispatch is by holder class, not by view type, so each holder gets the binding it was
        // built with.
        if (viewHolder instanceof RecommendationBaseViewHolder) {
            RecommendationBaseViewHolder recommendationBaseViewHolder = (RecommendationBaseViewHolder) viewHolder;
            AppSectionState appSectionState = this.dataSet.get(i);
            ItemStatusBindingBase itemStatusBindingBase = recommendationBaseViewHolder.binding;
            // 8 is View.GONE, so the action text is hidden in this layout.
            itemStatusBindingBase.tvAction.setVisibility(8);
            itemStatusBindingBase.setItem(appSectionState);
            // A new listener on each bind captures this holder and the item now at this position.
            itemStatusBindingBase.getRoot().setOnClickListener(new com.google.android.material.snackbar.a_2(17, recommendationBaseViewHolder, appSectionState));
        } else if (viewHolder instanceof RecommendationAViewHolder) {
            RecommendationAViewHolder recommendationAViewHolder = (RecommendationAViewHolder) viewHolder;
            AppSectionState appSectionState2 = this.dataSet.get(i);
            LinkedHashMap<Integer, Integer> linkedHashMap = this.numberCache;
            Integer valueOf = Integer.valueOf(i);
            Integer num = linkedHashMap.get(valueOf);
            // keep the number first drawn for this position
            int intValue = num != null ? num.intValue() : randomValue;
            // Example: position 4 first bound with a draw of 2 stores 2, and a later rebind that
            // draws 3 still shows 2. The cache is keyed by position, so a different item moved to
            // position 4 inherits that 2.
            if (num == null) {
                linkedHashMap.put(valueOf, Integer.valueOf(randomValue));
            }
            IssueCardBinding issueCardBinding = recommendationAViewHolder.binding;
            // 0 is View.VISIBLE, set on each bind so the count shows whatever state a recycled
            // view had.
            issueCardBinding.countText.setVisibility(0);
            issueCardBinding.countText.setText(String.valueOf(intValue));
            issueCardBinding.setViewModel(appSectionState2);
            issueCardBinding.getRoot().setOnClickListener(new com.google.android.material.snackbar.a_2(15, recommendationAViewHolder, appSectionState2));
        } else if (viewHolder instanceof RecommendationBViewHolder) {
            RecommendationBViewHolder recommendationBViewHolder = (RecommendationBViewHolder) viewHolder;
            AppSectionState appSectionState3 = this.dataSet.get(i);
            ItemIssueBindingBase itemIssueBindingBase = recommendationBViewHolder.binding;
            // Unlike the A layout, this one hides its count view.
            itemIssueBindingBase.issuesCount.setVisibility(8);
            itemIssueBindingBase.setItem(appSectionState3);
            itemIssueBindingBase.getRoot().setOnClickListener(new com.google.android.material.snackbar.a_2(16, recommendationBViewHolder, appSectionState3));
        } else if (viewHolder instanceof RecommendationCViewHolder) {
            RecommendationCViewHolder recommendationCViewHolder = (RecommendationCViewHolder) viewHolder;
            AppSectionState appSectionState4 = this.dataSet.get(i);
            AppSectionBindingBase appSectionBindingBase = recommendationCViewHolder.binding;
            appSectionBindingBase.tvAction.setVisibility(8);
            appSectionBindingBase.setItem(appSectionState4);
            appSectionBindingBase.getRoot().setOnClickListener(new com.google.android.material.snackbar.a_2(18, recommendationCViewHolder, appSectionState4));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecommendationCallback recommendationCallback = this.callback;
        // Case numbers match getItemViewType: 1, 2 and 3 give the A, B and C layouts, and 0 or any
        // other value gives the base layout.
        switch (i) {
            case 1:
                int i2 = RecommendationAViewHolder.viewType;
                LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                int i3 = IssueCardBinding.DEFAULT_VALUE;
                // attachToParent is false because RecyclerView adds the row view itself.
                IssueCardBinding issueCardBinding = (IssueCardBinding) ViewDataBinding.inflateInternal(from, R.layout.item_recommendation_a, viewGroup, false, DataBindingUtil.getDefaultComponent());
                return new RecommendationAViewHolder(issueCardBinding, recommendationCallback);
            case 2:
                int i4 = RecommendationBViewHolder.viewType;
                LayoutInflater from2 = LayoutInflater.from(viewGroup.getContext());
                int i5 = ItemIssueBindingBase.ITEM_FLAG;
                ItemIssueBindingBase itemIssueBindingBase = (ItemIssueBindingBase) ViewDataBinding.inflateInternal(from2, R.layout.item_recommendation_b, viewGroup, false, DataBindingUtil.getDefaultComponent());
                return new RecommendationBViewHolder(itemIssueBindingBase, recommendationCallback);
            case 3:
                int i6 = RecommendationCViewHolder.viewType;
                LayoutInflater from3 = LayoutInflater.from(viewGroup.getContext());
                int i7 = AppSectionBindingBase.ITEM_FLAG;
                AppSectionBindingBase appSectionBindingBase = (AppSectionBindingBase) ViewDataBinding.inflateInternal(from3, R.layout.item_recommendation_c, viewGroup, false, DataBindingUtil.getDefaultComponent());
                return new RecommendationCViewHolder(appSectionBindingBase, recommendationCallback);
            default:
                int i8 = RecommendationBaseViewHolder.viewType;
                LayoutInflater from4 = LayoutInflater.from(viewGroup.getContext());
                int i9 = ItemStatusBindingBase.ITEM_FLAG;
                ItemStatusBindingBase itemStatusBindingBase = (ItemStatusBindingBase) ViewDataBinding.inflateInternal(from4, R.layout.item_recommendation_base, viewGroup, false, DataBindingUtil.getDefaultComponent());
                return new RecommendationBaseViewHolder(itemStatusBindingBase, recommendationCallback);
        }
    }
}
