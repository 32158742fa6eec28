/*
 * Caches the six views of one junk file row from the inflated item_junk_file layout: name, size
 * and icon for display, the row view that takes taps, and the checked and unchecked marks that
 * JunkFileAdapter toggles to show selection.
 */
package app.filebrowser;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;

public final class JunkFileViewHolder extends RecyclerView.ViewHolder {

    public final TextView sizeView;
    public final View rowView;
    public final View uncheckedMark;
    public final AppCompatImageView iconView;
    public final TextView nameView;
    public final View checkedMark;
    public JunkFileViewHolder(View view) {

        super(view);
        View cmark;
        View row;
        View tvSize;

        View tvName = view.findViewById(R.id.name);
              nameView = (TextView) tvName;

        tvSize = view.findViewById(R.id.size);
              sizeView = (TextView) tvSize;

        View icon = view.findViewById(R.id.icon);
              // The cast requires the icon view in the layout to be an AppCompatImageView or a
              // subclass; otherwise construction throws ClassCastException.
              iconView = (AppCompatImageView) icon;

        row = view.findViewById(R.id.junkItem);
            rowView = row;

        cmark = view.findViewById(R.id.checkedMark);
                checkedMark = cmark;

        cmark = view.findViewById(R.id.uncheckedMark);
                uncheckedMark = cmark;
    }
}
