/*
 * Holds the name and size text views and the clickable row of one junk category item, looked up
 * once from the inflated item_junk_dir layout so JunkCategoryAdapter can bind them without
 * repeated searches.
 */
package app.filebrowser;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;

public final class JunkDirViewHolder extends RecyclerView.ViewHolder {

   public final TextView nameView;
   public final TextView sizeView;
   public final View junkItemView;

    public JunkDirViewHolder(View view) {

        super(view);

        View findViewById = view.findViewById(R.id.name);

        this.nameView = (TextView) findViewById;
        findViewById = view.findViewById(R.id.size);

        this.sizeView = (TextView) findViewById;
        findViewById = view.findViewById(R.id.junkItem);

        this.junkItemView = findViewById;
    }
}
