/*
 * Keeps the single name text view of an item_junk_result row so JunkResultAdapter can set the
 * result's name on bind.
 */
package app.filebrowser;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;

public final class JunkResultViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameView;

    public JunkResultViewHolder(View view) {

        super(view);

        View findViewById = view.findViewById(R.id.name);

        this.nameView = (TextView) findViewById;
    }
}
