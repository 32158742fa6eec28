/*
 * Draws one checkable row per Pair of AppInfo and Boolean from the list it is given, using a
 * single view type backed by FilterItemViewHolder. onBindViewHolder chooses the checked or
 * unchecked icon from the Boolean and maps the AppInfo to a title string through UsageEnumMapping.
 * It also attaches a click listener built from the holder and the position. The list is stored
 * without copying, so the code that built it can change it and then call notifyDataSetChanged to
 * redraw.
 */
package app.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Pair;
import app.databinding.ItemAppsFilterBinding;
import z7.AppInfo;
import kotlin.jvm.internal.Intrinsics;
import app.brarora.UsageEnumMapping;

public final class FilterItemAdapter extends RecyclerView.Adapter {

    /**
     * Read at each bind, so its current contents decide the row count and each row's state.
     */
    public final List dataSet;
    public final FilterListener filterCallback;

    public FilterItemAdapter(
            ArrayList dataSet,
            FilterListener filterCallback
    ) {
        Intrinsics.checkNotNullParameter(dataSet, "dataSet");
        Intrinsics.checkNotNullParameter(filterCallback, "filterCallback");

        this.dataSet = dataSet;
        this.filterCallback = filterCallback;
    }

    @Override
    public final int getItemCount() {
        return dataSet.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        FilterItemViewHolder filterItemViewHolder = (FilterItemViewHolder) viewHolder;
        Pair item = (Pair) dataSet.get(i);
        Intrinsics.checkNotNullParameter(item, "item");
        ItemAppsFilterBinding binding = filterItemViewHolder.binding;
        // true gives the selected drawable and false gives the unselected one.
        binding.icon.setImageResource(
                ((Boolean) item.getSecond()).booleanValue() ?
                        R.drawable.ic_apps_selected :
                        R.drawable.ic_apps_undelected
        );
        AppInfo filter = (AppInfo) item.getFirst();
        Intrinsics.checkNotNullParameter(filter, "filter");
        int titleRes;
        // The mapping array is indexed by ordinal and yields 1 to 8 for the eight filters that
        // have titles. A value that maps to anything else, including 0, throws
        // NoWhenBranchMatchedException and fails the bind.
        switch (UsageEnumMapping.$EnumSwitchMapping$0[filter.ordinal()]) {
            case 1:
                titleRes = R.string.apps_filter_camera;
                break;
            case 2:
                titleRes = R.string.apps_filter_microphone;
                break;
            case 3:
                titleRes = R.string.apps_filter_gps;
                break;
            case 4:
                titleRes = R.string.apps_filter_bluetooth;
                break;
            case 5:
                titleRes = R.string.apps_filter_storage_manager;
                break;
            case 6:
                titleRes = R.string.apps_filter_media_access;
                break;
            case 7:
                titleRes = R.string.apps_filter_calls;
                break;
            case 8:
                titleRes = R.string.apps_filter_contacts;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // context is the parent's context, captured when the holder was created.
        binding.title.setText(filterItemViewHolder.context.getString(titleRes));
        // Set on click listener
        binding.container.setOnClickListener(new androidx.navigation.c_2(filterItemViewHolder, i, 3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        int holderType = FilterItemViewHolder.viewType;
        // Every row shares the one filterCallback that was given to the adapter.
        FilterListener callback = this.filterCallback;
        Intrinsics.checkNotNullParameter(callback, "callback");

        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Inflate the binding
        ItemAppsFilterBinding itemAppsFilterBinding =
                ItemAppsFilterBinding.inflate(layoutInflater, viewGroup);
        Intrinsics.checkNotNullExpressionValue(itemAppsFilterBinding, "inflate(...)");

        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        return new FilterItemViewHolder(context, itemAppsFilterBinding, callback);
    }
}
