/*
 * Abstract data-binding base for a recommendation row that shows one AppSectionState. The five row
 * views are final fields set once in the constructor, and the current state sits in mItemState. A
 * concrete subclass implements setItemState to store a new state and refresh the views. setItem
 * only forwards to setItemState, so callers that use setItem take the same path.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.model.AppSectionState;

/**
 * Recommendation row bound to one AppSectionState: icon, title, description, issue count and action text.
 */
public abstract class AppSectionBindingBase extends ViewDataBinding {
    public static final int ITEM_FLAG = 0;
    @Bindable
    @Nullable
    public AppSectionState mItemState;
    @NonNull
    public final android.widget.ImageView sectionIcon;
    @NonNull
    public final android.widget.TextView issueDescription;
    @NonNull
    public final android.widget.TextView tvAction;
    @NonNull
    public final android.widget.TextView sectionTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    protected AppSectionBindingBase(View _root, android.widget.ImageView sectionIcon, android.widget.TextView issueDescription, android.widget.TextView tvAction, android.widget.TextView sectionTitle, androidx.constraintlayout.widget.ConstraintLayout rootView, Object _bindingComponent) {
        // The third argument is the local field count; 0 means this base observes no observable
        // fields, so onFieldChange receives no local field ids from it.
        super(_bindingComponent, _root, 0);
        this.sectionIcon = sectionIcon;
        this.issueDescription = issueDescription;
        this.tvAction = tvAction;
        this.sectionTitle = sectionTitle;
        this.rootView = rootView;
    }

    /**
     * Implemented by the concrete binding; null is accepted as well as a state.
     */
    public abstract void setItemState(@Nullable AppSectionState value);

    /** The adapter binds every row kind through setItem; this row keeps it as its item state. */
    public void setItem(@Nullable AppSectionState item) {
        setItemState(item);
    }
}
