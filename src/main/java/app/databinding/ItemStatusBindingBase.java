/*
 * Base binding with the same shape as the issue-row base. It has the item field, four views set
 * once in the constructor and no observed fields, and it leaves setItem to a subclass that stores
 * the item and refreshes the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.AppSectionState;

/**
 * Status row bound to one AppSectionState, with an action label (tvAction) in place of issuesCount.
 */
public abstract class ItemStatusBindingBase extends ViewDataBinding {
    public static final int ITEM_FLAG = 0;
    /**
     * The row's current item, written by subclasses from setItem.
     */
    @Bindable
    public AppSectionState mItem;
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView title;
    /**
     * The fifth argument is named count but is stored as tvAction, so callers must pass the action
     * label view in that position.
     */
    public ItemStatusBindingBase(Object _bindingComponent, View _root, TextView description,
        ImageView icon, TextView count, TextView title) {
        super(_bindingComponent, _root, 0);
        this.description = description;
        this.icon = icon;
        this.tvAction = count;
        this.title = title;
    }

    public abstract void setItem(@Nullable AppSectionState item);
}
