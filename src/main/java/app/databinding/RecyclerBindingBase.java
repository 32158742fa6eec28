/*
 * Base binding for a list screen with an included toolbar binding; the 1 passed to super reserves
 * one observed-field slot, and setItem is left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AppSectionState;

public abstract class RecyclerBindingBase extends ViewDataBinding {
    /**
     * The current item, written by subclasses from setItem.
     */
    public AppSectionState mItem;
    @NonNull
    public final RecyclerView recyclerView;
    public final AbstractToolbarBinding toolbar;
    public RecyclerBindingBase(Object _bindingComponent, View _root, RecyclerView recyclerView,
        AbstractToolbarBinding toolbar) {
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setItem(@Nullable AppSectionState item);
}
