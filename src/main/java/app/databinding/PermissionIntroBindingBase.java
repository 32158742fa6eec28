/*
 * Abstract data-binding base for the storage permission intro screen. The constructor takes two
 * clickable-looking blocks with their arrows and indicators, the title, the used and free storage
 * texts, a divider and a skip button, and stores each one once as a final field. A concrete
 * subclass maps the layout's views into this constructor. No variables are declared, so the text
 * and state of these views are set by whoever holds the binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Storage permission intro: the action and permission blocks, the storage figures and the skip button.
 */
public abstract class PermissionIntroBindingBase extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout actionBlock;
    @NonNull
    public final android.widget.ImageView actionBlockArrow;
    @NonNull
    public final android.widget.ImageView actionBlockIndicator;
    @NonNull
    public final android.widget.TextView actionBlockTitle;
    /**
     * Text view for the free storage figure, filled by the caller.
     */
    @NonNull
    public final android.widget.TextView freeStorage;
    /**
     * The divider is typed as plain View, so only View methods apply to it without a cast.
     */
    @NonNull
    public final View lineView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout permissionBlock;
    @NonNull
    public final android.widget.ImageView permissionBlockArrow;
    @NonNull
    public final android.widget.ImageView permissionBlockIndicator;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton skipButton;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * Text view for the used storage figure, paired with freeStorage.
     */
    @NonNull
    public final android.widget.TextView usedStorage;

    protected PermissionIntroBindingBase(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout actionBlock, android.widget.ImageView actionBlockArrow, android.widget.ImageView actionBlockIndicator, android.widget.TextView actionBlockTitle, android.widget.TextView freeStorage, View lineView, androidx.constraintlayout.widget.ConstraintLayout permissionBlock, android.widget.ImageView permissionBlockArrow, android.widget.ImageView permissionBlockIndicator, androidx.appcompat.widget.AppCompatButton skipButton, android.widget.TextView titleText, android.widget.TextView usedStorage) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange is
        // never triggered through this base.
        super(_bindingComponent, _root, 0);
        this.actionBlock = actionBlock;
        this.actionBlockArrow = actionBlockArrow;
        this.actionBlockIndicator = actionBlockIndicator;
        this.actionBlockTitle = actionBlockTitle;
        this.freeStorage = freeStorage;
        this.lineView = lineView;
        this.permissionBlock = permissionBlock;
        this.permissionBlockArrow = permissionBlockArrow;
        this.permissionBlockIndicator = permissionBlockIndicator;
        this.skipButton = skipButton;
        this.titleText = titleText;
        this.usedStorage = usedStorage;
    }
}
