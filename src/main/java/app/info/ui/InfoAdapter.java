/*
 * Shows a list of label/value pairs in a RecyclerView, one item_info row per pair. InfoViewHolder
 * holds each row's binding. The constructor keeps the given list itself, so later edits to that
 * list change what getItemCount and onBindViewHolder see.
 */
package app.info.ui;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.SensorItemBinding2;

public final class InfoAdapter extends RecyclerView.Adapter {
    public final List items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        InfoViewHolder pair = (InfoViewHolder) viewHolder;
        // The int parameter is the adapter position and indexes items. Each element must be a
        // kotlin.Pair whose parts are CharSequences, or the casts here and below throw.
        kotlin.Pair item = (kotlin.Pair) this.items.get(viewType);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        SensorItemBinding2 binding = pair.binding;
        // The first element, the label, also decides the highlight color below by an exact,
        // case-sensitive match.
        binding.dataView.setText((CharSequence) item.getFirst());
        binding.titleView.setText((CharSequence) item.getSecond());

        // Health and Status values are highlighted
        binding.titleView.setTextColor(binding.titleView.
        getResources().getColor(kotlin.jvm.internal.Intrinsics.areEqual(item.getFirst(), "Health") ||
        kotlin.jvm.internal.Intrinsics.areEqual(item.getFirst(), "Status") ? 
        R.color.colorTextSuccess : R.color.colorTextDark));
    }

    public InfoAdapter(ArrayList dataSet) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataSet, "dataSet");
        this.items = dataSet;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        int i = InfoViewHolder.viewType;
        // Passes false so the row is not attached to parent immediately; RecyclerView adds it
        // itself.
        SensorItemBinding2 inflate = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_info, parent, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new InfoViewHolder(inflate);
    }
}
