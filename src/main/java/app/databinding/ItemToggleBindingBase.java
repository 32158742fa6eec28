/*
 * Base binding for a toggle row. It stores the ConnectionType and five views set once in the
 * constructor, observes no fields, and leaves setEnergy to the subclass that refreshes the icon
 * and title.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ConnectionType;

public abstract class ItemToggleBindingBase extends ViewDataBinding {
    public static final int ITEM_FLAG = 0;
    @Bindable
    public ConnectionType mEnergy;
    @NonNull
    public final TextView details;
    @NonNull
    public final ImageView icon;
    /**
     * A named ConstraintLayout field, distinct from the root view that ViewDataBinding keeps for
     * itself.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final SwitchCompat switchCompat;
    @NonNull
    public final TextView title;
    /**
     * The parameter order is details, icon, root, title, switch, and the subclass relies on it
     * when passing its mapped slots.
     */
    public ItemToggleBindingBase(Object _bindingComponent, View _root, TextView details,
        ImageView icon, ConstraintLayout root, TextView title, SwitchCompat switchCompat) {
        super(_bindingComponent, _root, 0);
        this.details = details;
        this.icon = icon;
        this.root = root;
        this.title = title;
        this.switchCompat = switchCompat;
    }

    public abstract void setEnergy(@Nullable ConnectionType energy);
}
