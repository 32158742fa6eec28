/*
 * Holds one file section row: the inflated binding, whose root becomes the item view, plus the
 * context and callback that onBindViewHolder uses to format the count strings and wire the row's
 * click listener.
 */
package app.filemanager;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CountBindingBase;

public final class FileViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final Context context;
    public final CountBindingBase binding;
    public final FileSectionCallback callback;

    public FileViewHolder(Context context, CountBindingBase itemFileManagerSectionBinding, FileSectionCallback callback) {
        super(itemFileManagerSectionBinding.getRoot());
        this.context = context;
        this.binding = itemFileManagerSectionBinding;
        this.callback = callback;
    }
}
