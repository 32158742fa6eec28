/*
 * Routes a tap on a selectable row: during a confirmed action mode it calls the adapter's
 * setSelected for that row, otherwise it hands the row's item to the adapter's callback.
 */
package app.filebrowser;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.FileItem;

public final class SelectableViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_POSITION = 0;

    public final SelectableAdapter adapter;

    public SelectableViewHolder(SelectableAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }

    public final void handleClick(Object any) {

        SelectableAdapter selectableAdapter = this.adapter;
        if (selectableAdapter.actionCallback.confirmed) {
            int adapterPosition = getAdapterPosition() + 0;
            // Passes the opposite of the row's current selection, with refreshTitle true so the
            // action mode title is updated too.
            selectableAdapter.setSelected(
                !kotlin.collections.CollectionsKt.contains(
                    selectableAdapter.selectedKeys,
                    ((FileItem) ((FileListAdapter) selectableAdapter).items.get(adapterPosition)).path.hashCode()
                ), adapterPosition, true);
        } else {
            selectableAdapter.callback.invoke(any);
        }
        // Runs on both paths, so any tap clears the anchor.
        selectableAdapter.anchorPosition = -1;
    }
}
