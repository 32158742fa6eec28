package app.filebrowser;

import android.view.View;

/**
 * Row click of a selectable list: (adapter, item, position, kind). Kind 3 is a JunkFileAdapter row:
 * the file is added to or removed from the adapter's selection and the row is rebound.
 */
public final class RowClickListener implements View.OnClickListener {

    public final Object adapter;
    public final Object item;
    public final int position;
    public final int kind;

    public RowClickListener(Object adapter, Object item, int position, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        JunkFileAdapter junkFileAdapter = (JunkFileAdapter) this.adapter;
        if (!junkFileAdapter.selectedFiles.remove(this.item)) {
            junkFileAdapter.selectedFiles.add(this.item);
        }
        junkFileAdapter.notifyItemChanged(this.position);
    }
}
