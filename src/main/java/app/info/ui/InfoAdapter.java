package app.info.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.SensorItemBinding2;

/**
 * The list passed in is kept as is, not copied, so changes made elsewhere need a notify call.
 */
public final class InfoAdapter extends RecyclerView.Adapter {
    public final List items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType) {
        u5.g_2.n(viewHolder, "viewHolder");
        InfoViewHolder pair = (InfoViewHolder) viewHolder;
        // The parameter named viewType is really the adapter position and indexes items.
        p9.i_2 item = (p9.i_2) this.items.get(viewType);
        u5.g_2.n(item, "item");
        SensorItemBinding2 binding = pair.binding;
        binding.dataView.setText((CharSequence) item.b);
        binding.titleView.setText((CharSequence) item.c);

        // Health and Status values are highlighted
        binding.titleView.setTextColor(binding.titleView.
        getResources().getColor(u5.g_2.d(item.b, "Health") ||
        u5.g_2.d(item.b, "Status") ? 
        R.color.colorTextSuccess : R.color.colorTextDark));
    }

    public InfoAdapter(ArrayList dataSet) {
        u5.g_2.n(dataSet, "dataSet");
        this.items = dataSet;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        u5.g_2.n(parent, "parent");
        int i = InfoViewHolder.viewType;
        // attachToParent is false because RecyclerView adds the row itself.
        SensorItemBinding2 inflate = SensorItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        u5.g_2.m(inflate, "inflate(...)");
        return new InfoViewHolder(inflate);
    }
}
