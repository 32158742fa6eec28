/*
 * Shows a list of FileItem results as rows from item_junk_result, each showing only the item's
 * name. The list is held by reference, so changes to it appear on screen only after the adapter is
 * notified.
 */
package app.filebrowser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;

import java.util.ArrayList;
import java.util.Objects;

import app.model.FileItem;

public final class JunkResultAdapter extends RecyclerView.Adapter {

    public final int layoutRes = R.layout.item_junk_result;

    public final ArrayList results;
    
    public JunkResultAdapter(ArrayList results) {
        super();

        this.results = results;
    }

    @Override
    public final int getItemCount() {
        return this.results.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        JunkResultViewHolder junkResultViewHolder = (JunkResultViewHolder) viewHolder;

        // Items are cast to FileItem at bind time, so any other object in the list fails here
        // rather than at construction.
        Object obj = this.results.get(i);

        junkResultViewHolder.nameView.setText(((FileItem) obj).name);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());

        View inflate = from.inflate(this.layoutRes, viewGroup, false);
        Objects.requireNonNull(inflate);
        return new JunkResultViewHolder(inflate);
    }
}
