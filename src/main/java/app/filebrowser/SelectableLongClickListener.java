/*
 * Handles a long press on a selectable file row. With enabled set false by the constructor, the
 * press is passed to the holder's handleClick with the row's FileItem, the same path a tap takes.
 */
package app.filebrowser;

import android.view.View;

import app.model.FileItem;

import app.prompt.BaseActionModeCallback;

public final class SelectableLongClickListener implements View.OnLongClickListener {

    public final boolean enabled;
    public final SelectableViewHolder adapter;
    /**
     * The FileItem bound to the row, forwarded unchanged to handleClick.
     */
    public final Object any;

    public SelectableLongClickListener(SelectableViewHolder adapter, FileItem any) {
        this.enabled = false;
        this.adapter = adapter;
        this.any = any;
    }

    @Override
    public final boolean onLongClick(View view) {

        Object any = this.any;
        SelectableViewHolder selectableViewHolder = this.adapter;
        if (this.enabled) {
            int adapterPosition = selectableViewHolder.getAdapterPosition() + 0;
            SelectableAdapter adapter = selectableViewHolder.adapter;
            BaseActionModeCallback actionModeCallback = adapter.actionCallback;
            if (!actionModeCallback.confirmed) {
                adapter.activity.startActionMode(actionModeCallback);
            }
            int i = adapter.anchorPosition;
            if (i != -1) {
                int min = Math.min(i, adapterPosition);
                int max = Math.max(adapter.anchorPosition, adapterPosition);
                if (min <= max) {
                    for (; min != max; min++) {
                    }
                }
                adapter.updateTitle();
            }
            adapter.anchorPosition = adapterPosition;
        } else {
            selectableViewHolder.handleClick(any);
        }
        // Returning true consumes the long press, so Android does not also deliver a click for it.
        return true;
    }
}
