/*
 * Shows a list of sort orders in a RecyclerView where each entry is a Pair of an AppsSortOrder and
 * a Boolean. getItemViewType turns the Boolean into a view type: true gives 0, a header row built
 * with HeaderViewHolder, and false gives 1, a selectable row built with SelectedFilterViewHolder.
 * onCreateViewHolder and onBindViewHolder both branch on that number, so the two mappings must
 * stay in step. On a selectable row the radio icon is filled only for the entry that matches the
 * selected order passed in at construction, and the callback is handed to each selectable holder
 * when it is created.
 */
package app.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.utils.antivirustoolkit.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import app.databinding.ItemAppsFilterBinding;
import app.databinding.SimpleTitleBinding;
import app.model.AppsSortOrder;
import kotlin.jvm.internal.Intrinsics;

public final class FilterAdapter extends RecyclerView.Adapter {
    /**
     * Entries are cast to Pair on every access. The first element must be an AppsSortOrder and the
     * second a Boolean, or binding throws ClassCastException.
     */
    public final List dataSet;
    public final FilterClickCallback callback;
    /**
     * Fixed for the adapter's life and passed to every selectable holder, so marking a different
     * row means building a new adapter.
     */
    public final AppsSortOrder selected;

    public FilterAdapter(
            ArrayList dataSet,
            FilterClickCallback filterCallback,
            AppsSortOrder selected
    ) {
        Intrinsics.checkNotNullParameter(dataSet, "dataSet");
        Intrinsics.checkNotNullParameter(filterCallback, "filterCallback");
        Intrinsics.checkNotNullParameter(selected, "selected");

        this.dataSet = dataSet;
        this.callback = filterCallback;
        this.selected = selected;
    }

    @Override
    public final int getItemCount() {
        return dataSet.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Example: an entry (order, true) yields 0 and is drawn as a header, while (order, false)
        // yields 1 and is drawn as a selectable row.
        return !((Boolean) ((Pair) dataSet.get(i)).getSecond()).booleanValue() ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        int itemViewType = getItemViewType(i);
        List list = dataSet;
        if (itemViewType != 0) {
            // A view type other than 0 or 1 binds nothing.
            if (itemViewType != 1) return;

            SelectedFilterViewHolder selectedFilterViewHolder = (SelectedFilterViewHolder) viewHolder;
            Pair item = (Pair) list.get(i);
            Intrinsics.checkNotNullParameter(item, "item");
            ItemAppsFilterBinding binding = selectedFilterViewHolder.binding;

            // This is a reference comparison, so only the entry whose first element is the very
            // object held as selected gets the selected radio, and every other row gets the
            // unselected drawable.
            binding.icon.setImageResource(
                    item.getFirst() == selectedFilterViewHolder.selected ?
                            R.drawable.ic_apps_selected_radio :
                            R.drawable.ic_apps_undelected
            );
            binding.title.setText(
                    selectedFilterViewHolder.context.getString(AppUtils.INSTANCE.getAppsSortLabel((AppsSortOrder) item.getFirst()))
            );
            // The listener is built from the holder and the bound position, so a recycled holder
            // gets a fresh listener for its new position on each bind.
            binding.container.setOnClickListener(new androidx.navigation.c_2(selectedFilterViewHolder, i, 4));
            return;
        }

        // Header rows only show a label and get no click listener.
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
        Pair item2 = (Pair) list.get(i);
        Intrinsics.checkNotNullParameter(item2, "item");
        headerViewHolder.binding.title.setText(
                headerViewHolder.context.getString(AppUtils.INSTANCE.getAppsSortLabel((AppsSortOrder) item2.getFirst()))
        );
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        FilterClickCallback callback = this.callback;
        // View type 1 is the selectable row, matching getItemViewType for entries whose Boolean is
        // false. Every other type falls through to the header.
        if (viewType == 1) {
            int holderType = SelectedFilterViewHolder.viewType;
            Intrinsics.checkNotNullParameter(callback, "callback");
            AppsSortOrder selected = this.selected;
            Intrinsics.checkNotNullParameter(selected, "selected");

            LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            ItemAppsFilterBinding inflate = ItemAppsFilterBinding.inflate(from, viewGroup);

            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            Context context = viewGroup.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            return new SelectedFilterViewHolder(context, inflate, selected, callback);
        }

        // Header view
        int headerType = HeaderViewHolder.viewType;
        Intrinsics.checkNotNullParameter(callback, "callback");

        LayoutInflater from2 = LayoutInflater.from(viewGroup.getContext());
        int i = SimpleTitleBinding.defaultFlag;
        // attachToParent is false because RecyclerView attaches the returned view itself.
        SimpleTitleBinding inflate2 = SimpleTitleBinding.inflate(from2, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
        Context context2 = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        return new HeaderViewHolder(context2, inflate2);
    }
}
