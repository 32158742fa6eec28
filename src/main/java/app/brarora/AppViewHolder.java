/*
 * Holds one app row of the list: the item binding, its context, the fragment passed as callback,
 * and the total byte count that AppsAdapter divides each app's usage by to get the row's progress
 * percentage.
 */
package app.brarora;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.StorageItemBaseBinding;
import com.utils.antivirustoolkit.ui.apps_monitoring.BraroRaFragment;

public final class AppViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable;
    public final Context context;
    public final StorageItemBaseBinding binding;
    public final BraroRaFragment callback;
    public final long totalBytes;

    static {
        $stable = 0;
    }

    public AppViewHolder(Context context, StorageItemBaseBinding storageItemBaseBinding, BraroRaFragment callback, long totalBytes) {
        super(storageItemBaseBinding.getRoot());
        this.context = context;
        this.binding = storageItemBaseBinding;
        this.callback = callback;
        this.totalBytes = totalBytes;
    }
}
