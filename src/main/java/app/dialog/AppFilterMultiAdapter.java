/*
 * Renders a sort-order picker that mixes header rows and radio-style option rows, each backed by a
 * kotlin.Pair of a SortOrder and a Boolean header flag. getItemViewType turns that flag into view
 * type 0 or 1, onCreateViewHolder builds a HeaderViewHolder or a SelectableAppViewHolder for that
 * type, and onBindViewHolder casts back to the same holder kind, so all three must keep the same
 * numbering. Both row kinds take their text from AppUtils.getFilesSortLabel. Option rows compare
 * their SortOrder with the single selected order given at construction.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.utils.antivirustoolkit.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemAppsFilterBinding;
import app.databinding.SimpleTitleBinding;
import app.model.SortOrder;

public final class AppFilterMultiAdapter extends RecyclerView.Adapter {

  public final List dataSet;
  public final SortDialogCallback filterCallback;
  /**
   * The order drawn as chosen; it is fixed for the adapter's life and handed to every option
   * holder at creation.
   */
  public final SortOrder selected;

  public AppFilterMultiAdapter(
    ArrayList dataSet,
    SortDialogCallback filterCallback,
    SortOrder selected
  ) {
    super();
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataSet, "dataSet");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterCallback, "filterCallback");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selected, "selected");
    this.dataSet = dataSet;
    this.filterCallback = filterCallback;
    this.selected = selected;
  }

  public int getItemCount() {
    return this.dataSet.size();
  }

  public int getItemViewType(int position) {
    // Entries flagged true are headers (type 0), the rest are selectable (type 1)
    boolean selectable = ((Boolean) ((kotlin.Pair) this.dataSet.get(position)).getSecond()).booleanValue() ^ true;
    return selectable ? 1 : 0;
  }

  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    switch (this.getItemViewType(position)) {
      case 0: {
        HeaderViewHolder headerHolder = (HeaderViewHolder) viewHolder;
        kotlin.Pair entry = (kotlin.Pair) this.dataSet.get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entry, "item");
        TextView titleView = headerHolder.binding.title;
        // The label is a string resource id resolved through the holder's context, so the header
        // text follows the current resource configuration.
        int sortOrderLabel = AppUtils.getFilesSortLabel((SortOrder) entry.getFirst());
        String title = headerHolder.context.getString(sortOrderLabel);
        titleView.setText(title);
        return;
      }
      case 1: {
        SelectableAppViewHolder selectableHolder = (SelectableAppViewHolder) viewHolder;
        kotlin.Pair entry = (kotlin.Pair) this.dataSet.get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entry, "item");
        ImageView iconView = selectableHolder.binding.icon;
        SortOrder selected = selectableHolder.selected;
        Object entryItem = entry.getFirst();
        // Entries are compared by reference with the selected order, so only that same SortOrder
        // instance gets ic_apps_selected_radio and every other option row gets ic_apps_undelected.
        int icon = (entryItem == selected) ?
            R.drawable.ic_apps_selected_radio : R.drawable.ic_apps_undelected;
        iconView.setImageResource(icon);
        int sortOrderLabel = AppUtils.getFilesSortLabel((SortOrder) entryItem);
        String title = selectableHolder.context.getString(sortOrderLabel);
        selectableHolder.binding.title.setText(title);
        // Rebinding replaces the container listener, so a recycled holder is tied to its current
        // position rather than the one it showed before.
        View.OnClickListener onClickListener =
            (View.OnClickListener) (new androidx.navigation.c_2(selectableHolder, position, 2));
        selectableHolder.binding.container.setOnClickListener(onClickListener);
        return;
      }
    }
    // A view type other than 0 or 1 binds nothing.
    return;
  }

  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
    RecyclerView.ViewHolder holder;
    int itemType = 0;
    SortDialogCallback callback = this.filterCallback;
    Context context;
    // Only type 1 gets an option row; every other value falls to the header branch, which inflates
    // item_apps_filter_header unattached so the RecyclerView can add the view itself.
    if (viewType == 1) {
      itemType = SelectableAppViewHolder.ITEM_TYPE;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
      SortOrder selected = this.selected;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selected, "selected");
      ItemAppsFilterBinding binding =
          ItemAppsFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      context = parent.getContext();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      holder = new SelectableAppViewHolder(context, binding, selected, callback);
    } else {
      itemType = HeaderViewHolder.ITEM_TYPE;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
      SimpleTitleBinding binding =
          (SimpleTitleBinding) DataBindingUtil.inflate(
                  LayoutInflater.from(parent.getContext()),
                  R.layout.item_apps_filter_header,
                  parent,
                  false);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      context = parent.getContext();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      holder = new HeaderViewHolder(context, binding);
    }

    return holder;
  }
}
