/*
 * Lists junk files as rows with an icon, name, size and a checked or unchecked mark, and keeps a
 * list of selected files alongside. Each bind checks that selection list to decide which mark to
 * show, and hands the row's tap to a RowClickListener given this adapter, the item, its position
 * and kind 3. APK files get an icon read from the archive, which a DocumentFileUtils icon replaces
 * when that helper accepts the path.
 */
package app.filebrowser;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;

import app.util.DocumentFileUtils;

import java.util.ArrayList;
import java.util.Objects;

import app.model.FileItem;

import app.util.AppUtils;

public final class JunkFileAdapter extends RecyclerView.Adapter {

    public final ArrayList files;
    public final int layoutRes;
    /**
     * Starts empty; membership is tested with contains, so it depends on how FileItem defines
     * equals.
     */
    public final ArrayList selectedFiles;
    public final Activity context;

    /**
     * Compares only counts, so with no files and none selected it returns true, e.g. 0 == 0.
     */
    public final boolean isAllSelected() {
        return this.selectedFiles.size() == this.files.size();
    }

    public JunkFileAdapter(FragmentActivity fragmentActivity, ArrayList files) {
        super();
        this.context = fragmentActivity;
        this.layoutRes = R.layout.item_junk_file;
        this.files = files;
        this.selectedFiles = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.files.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JunkFileViewHolder fileViewHolder = (JunkFileViewHolder) holder;
        Object obj2 = this.files.get(position);
        FileItem fileItem = (FileItem) obj2;
        String name = fileItem.name;
        // Any failure while loading the icon is logged and skipped. The row is left without an
        // image, and the name and size are still bound.
        fileViewHolder.iconView.setImageDrawable(null);
        try {
            // The name test is case-sensitive, while the path test below ignores case, so a path
            // ending in .APK still loads its archive icon when the name contains .apk.
            if (kotlin.text.StringsKt.contains(name, ".apk", false)) {
                Context context = this.context;
                String path = fileItem.path;
                Object obj3;
                PackageInfo packageArchiveInfo;
                if (kotlin.text.StringsKt.endsWith(path, ".apk", true)
                        && (packageArchiveInfo = context.getPackageManager().getPackageArchiveInfo(path, 1)) != null) {
                    ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                    // Pointing both source directories at the archive lets loadIcon read the icon
                    // from the uninstalled file rather than from an installed package.
                    applicationInfo.sourceDir = path;
                    applicationInfo.publicSourceDir = path;
                    obj3 = applicationInfo.loadIcon(context.getPackageManager());
                } else {
                    obj3 = null;
                }
                if (DocumentFileUtils.canLoadIcon(context, path)) {
                    obj3 = DocumentFileUtils.loadIcon(context, path);
                }
                if (obj3 != null) {
                    fileViewHolder.iconView.setImageDrawable((Drawable) obj3);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        fileViewHolder.nameView.setText(name);
        fileViewHolder.sizeView.setText(AppUtils.formatBytes(fileItem.size));
        boolean selected = this.selectedFiles.contains(fileItem);
        // 0 and 8 are View.VISIBLE and View.GONE, so exactly one of the two marks shows.
        fileViewHolder.checkedMark.setVisibility(selected ? 0 : 8);
        fileViewHolder.uncheckedMark.setVisibility(selected ? 8 : 0);
        fileViewHolder.rowView.setOnClickListener(new RowClickListener(this, fileItem, position, 3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        View inflate = from.inflate(this.layoutRes, viewGroup, false);
        Objects.requireNonNull(inflate);
        return new JunkFileViewHolder(inflate);
    }
}
