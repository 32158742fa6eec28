/*
 * Base binding for an issue row that holds the current item and the row's description, icon, count
 * and title views. setItem is left to the subclass, which stores into mItem and refreshes the
 * views. No fields are observed, as the 0 passed to super shows.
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

public abstract class ItemIssueBindingBase extends ViewDataBinding {
    public static final int ITEM_FLAG = 0;
    /**
     * Read on each binding pass; null until setItem is first called.
     */
    @Bindable
    public AppSectionState mItem;
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView issuesCount;
    @NonNull
    public final TextView title;
    public ItemIssueBindingBase(Object _bindingComponent, View _root, TextView description,
        ImageView icon, TextView issuesCount, TextView title) {
        super(_bindingComponent, _root, 0);
        this.description = description;
        this.icon = icon;
        this.issuesCount = issuesCount;
        this.title = title;
    }

    public abstract void setItem(@Nullable AppSectionState item);
}
