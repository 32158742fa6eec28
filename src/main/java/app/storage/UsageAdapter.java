/*
 * A RecyclerView adapter that shows a list of pairs, each holding a ListItem and its subtitle.
 * Rows are inflated from the storage usage layout through data binding. onCreateViewHolder
 * inflates one binding per row and wraps it in a UsageViewHolder. onBindViewHolder reuses that
 * binding: it sets the pair's first value as the binding's item and the second as the subtitle
 * text.
 */
package app.storage;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageTextBinding;

import com.utils.antivirustoolkit.R;

import java.util.ArrayList;
import java.util.List;

import app.model.ListItem;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class UsageAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is kept by reference, and both the row count and binding read it directly.
     */
    public final List items;

    public UsageAdapter(List items) {
        super();
        this.items = items;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        final UsageViewHolder usageViewHolder = (UsageViewHolder) viewHolder;
        // Each element must be a Pair holding a ListItem first and a CharSequence second; any
        // other type throws ClassCastException here.
        final Pair itemPair = (Pair) this.items.get(n);
        Intrinsics.checkNotNullParameter(itemPair, "item");
        final ListItem listItem = (ListItem) itemPair.getFirst();
        final ImageTextBinding binding = usageViewHolder.binding;
        binding.setItem(listItem);
        binding.subtitleView.setText((CharSequence) itemPair.getSecond());
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        int item_TYPE = UsageViewHolder.ITEM_TYPE;
        final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        int bindingId = ImageTextBinding.ID_NONE;
        // attachToParent is false because RecyclerView attaches the row view itself.
        final ImageTextBinding inflate = DataBindingUtil.inflate(inflater, R.layout.item_storage_usage, viewGroup, false,
                DataBindingUtil.getDefaultComponent());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return (RecyclerView.ViewHolder) new UsageViewHolder(inflate);
    }
}
