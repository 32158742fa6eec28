package app.storage;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageTextBinding;

import com.utils.antivirustoolkit.R;

import java.util.ArrayList;
import java.util.List;

import listing.ListItem;

import model.ItemPair;

import runtime.KotlinSupport;

public final class UsageAdapter extends RecyclerView.Adapter {
    public final List items;

    /**
     * Keeps the caller's list, not a copy.
     */
    public UsageAdapter(ArrayList items) {
        super();
        this.items = items;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        KotlinSupport.checkParameter(viewHolder, "viewHolder");
        final UsageViewHolder usageViewHolder = (UsageViewHolder) viewHolder;
        // Each item is a pair. First is the ListItem bound to the row, second is the subtitle
        // text.
        final ItemPair itemPair = (ItemPair) this.items.get(n);
        KotlinSupport.checkParameter(itemPair, "item");
        final ListItem listItem = (ListItem) itemPair.first;
        final ImageTextBinding binding = usageViewHolder.binding;
        binding.setItem(listItem);
        binding.subtitleView.setText((CharSequence) itemPair.second);
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        KotlinSupport.checkParameter(viewGroup, "parent");
        // Read but unused, so every row is created from the same layout.
        int item_TYPE = UsageViewHolder.ITEM_TYPE;
        final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        int bindingId = ImageTextBinding.ID;
        // attachToRoot is false because RecyclerView attaches the row itself.
        final ImageTextBinding inflate = DataBindingUtil.inflate(inflater, R.layout.item_storage_usage, viewGroup, false,
                DataBindingUtil.getDefaultComponent());
        KotlinSupport.checkValue(inflate, "inflate(...)");
        return (RecyclerView.ViewHolder) new UsageViewHolder(inflate);
    }
}
