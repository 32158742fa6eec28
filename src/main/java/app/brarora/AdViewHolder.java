/*
 * Holds one ad row of the apps list: the inflated native-ad binding plus the context that
 * AppsAdapter uses to build an ad loader each time the row is bound.
 */
package app.brarora;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.NativeAdBinding;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable;
    public final NativeAdBinding binding;
    public final Context context;

    static {
        $stable = 0;
    }

    public AdViewHolder(Context context2, NativeAdBinding nativeAdBinding) {
        super(nativeAdBinding.getRoot());
        this.context = context2;
        this.binding = nativeAdBinding;
    }
}
