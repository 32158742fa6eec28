/*
 * Abstract holder for a storage list row. It keeps seven views fixed at construction plus a
 * mutable AppData item that subclasses fill through setItem. It is built with no local field
 * slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.usage.AppData;

public abstract class StorageItemBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Public and mutable; it starts as null and is read by subclasses when they bind.
     */
    public AppData mItem;

    @NonNull
    public final ImageView icon;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView permissions;
    @NonNull
    public final LinearProgressIndicator progress;
    @NonNull
    public final TextView storageUsage;
    @NonNull
    public final TextView timeUsage;
    @NonNull
    public final TextView name;

    /**
     * Each view parameter is stored in the field of the same name, so subclasses must supply the
     * views in this order.
     */
    public StorageItemBaseBinding(Object _bindingComponent, View _root,
                                  ImageView icon, ConstraintLayout rootLayout, TextView permissions,
                                  LinearProgressIndicator progress, TextView storageUsage,
                                  TextView timeUsage, TextView name) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.rootLayout = rootLayout;
        this.permissions = permissions;
        this.progress = progress;
        this.storageUsage = storageUsage;
        this.timeUsage = timeUsage;
        this.name = name;
    }

    public abstract void setItem(@Nullable AppData item);

}
