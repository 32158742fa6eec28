/*
 * Abstract data-binding base for a file-manager section row. The constructor takes the icon, count
 * and title views plus the root ConstraintLayout and keeps them as final fields. The row's
 * FileSection sits in the bindable mItemState, and a concrete subclass supplies setItemState to
 * change it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.model.FileSection;

/**
 * File manager section row: the category icon and title, the file count, bound to one FileSection.
 */
public abstract class CountBindingBase extends ViewDataBinding {
    public static final int STATIC_FLAG = 0;
    @Bindable
    @Nullable
    public FileSection mItemState;
    @NonNull
    public final android.widget.ImageView fileCategoryIcon;
    @NonNull
    public final android.widget.TextView count;
    @NonNull
    public final android.widget.TextView fileCategoryTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    protected CountBindingBase(View _root, android.widget.ImageView fileCategoryIcon, android.widget.TextView count, android.widget.TextView fileCategoryTitle, androidx.constraintlayout.widget.ConstraintLayout rootView, Object _bindingComponent) {
        // A local field count of 0 means no observable fields are watched, so no field-change
        // callbacks arrive through this base.
        super(_bindingComponent, _root, 0);
        this.fileCategoryIcon = fileCategoryIcon;
        this.count = count;
        this.fileCategoryTitle = fileCategoryTitle;
        this.rootView = rootView;
    }

    /**
     * Implemented by the concrete binding; null is allowed.
     */
    public abstract void setItemState(@Nullable FileSection value);
}
