package app.filebrowser;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.FileActivity;
import app.model.FileItem;
import app.util.FileHelpers;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The file list of the file manager and of the copy picker: one row per file or folder, drawn by
 * FileListItemBinder. A tap goes to [callback]; a long press, or a tap while files are selected,
 * selects the row or drops it. The selected files are kept in selectedFiles and reported to
 * selectionListener (or to the file list screen, fragment).
 */
public class FileListAdapter extends SelectableAdapter {
    public final List<FileItem> items;
    public final Context context;
    /** The selected files, in list order. */
    public final ArrayList<FileItem> selectedFiles = new ArrayList<>();
    public FileSelectionListener selectionListener;
    public FileManagerDetailsFragment fragment;

    public final Drawable folderDrawable;
    public final Drawable fileDrawable;
    /** Icons by lowercase file extension; extensions not listed get fileDrawable. */
    public final HashMap<String, Drawable> iconMap = new HashMap<>();
    /** Thumbnails of paths under the granted document tree load through its content URIs. */
    public final boolean usesDocumentTree;
    public final int roundRadius;

    @SuppressWarnings("unchecked")
    public FileListAdapter(FileActivity activity, List items, RecyclerView recyclerView, Function1<Object, Unit> callback) {
        super(activity, recyclerView, callback);
        this.items = (List<FileItem>) items;
        this.context = activity;
        this.folderDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_main_file_manager);
        this.fileDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_file_documents);
        Drawable image = ContextCompat.getDrawable(activity, R.drawable.ic_file_images);
        Drawable video = ContextCompat.getDrawable(activity, R.drawable.ic_file_video);
        Drawable audio = ContextCompat.getDrawable(activity, R.drawable.ic_file_audio);
        for (String ext : new String[]{"jpg", "jpeg", "png", "gif", "bmp", "webp", "heic"}) {
            iconMap.put(ext, image);
        }
        for (String ext : new String[]{"mp4", "mkv", "avi", "3gp", "webm", "mov"}) {
            iconMap.put(ext, video);
        }
        for (String ext : new String[]{"mp3", "wav", "ogg", "m4a", "flac", "aac", "amr"}) {
            iconMap.put(ext, audio);
        }
        this.usesDocumentTree = !FileHelpers.getConfig(activity).getTreeUri().isEmpty();
        this.roundRadius = (int) (8 * activity.getResources().getDisplayMetrics().density);
    }

    public FileListAdapter(FileActivity activity, List items, Function1<Object, Unit> callback) {
        this(activity, items, null, callback);
    }

    public final List<FileItem> getItems() {
        return items;
    }

    public final List<FileItem> getSelectedItems() {
        return selectedFiles;
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectableViewHolder(this, inflater.inflate(R.layout.item_file_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FileItem item = items.get(position);
        View view = holder.itemView;
        new FileListItemBinder(this, item).invoke(view, position);
        view.setActivated(item.selected);
        SelectableViewHolder rowHolder = (SelectableViewHolder) holder;
        // A long press selects a row or drops it from the selection; while files are selected a
        // tap does the same, otherwise a tap opens the row.
        view.setOnClickListener(v -> {
            if (selectedFiles.isEmpty()) {
                rowHolder.handleClick(item);
            } else {
                toggle(item);
            }
        });
        view.setOnLongClickListener(v -> {
            toggle(item);
            return true;
        });
    }

    /** Selects the file or drops it from the selection. */
    public final void toggle(FileItem item) {
        item.selected = !item.selected;
        updateSelection();
    }

    /** Drops every file of the list from the selection. */
    public final void clearSelection() {
        for (FileItem item : items) {
            item.selected = false;
        }
        updateSelection();
    }

    /** Selects every file of the list. */
    public final void selectAll() {
        for (FileItem item : items) {
            item.selected = true;
        }
        updateSelection();
    }

    /** Rebuilds selectedFiles from the rows' selected flags, redraws and reports the count. */
    public final void updateSelection() {
        selectedFiles.clear();
        for (FileItem item : items) {
            if (item.selected) {
                selectedFiles.add(item);
            }
        }
        notifyDataSetChanged();
        // The file list's own screen hears of the selection when no other listener was set.
        FileSelectionListener listener = selectionListener != null ? selectionListener : fragment;
        if (listener != null) {
            listener.updateSelection(selectedFiles.size());
        }
    }

    /** Adds [path] to [paths], or for a folder every file under it. */
    public final void collectPaths(String path, ArrayList<String> paths) {
        File file = new File(path);
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children == null) {
            if (file.isFile()) {
                paths.add(path);
            }
            return;
        }
        for (File child : children) {
            collectPaths(child.getAbsolutePath(), paths);
        }
    }
}
