/*
 * Declares the description, icon, count and title views of an issue card and the AppSectionState
 * it shows. The 0 passed up declares no observed fields, so only setViewModel triggers a rebind.
 * DEFAULT_VALUE is a constant 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.AppSectionState;

public abstract class IssueCardBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final TextView descriptionText;
    public final ImageView iconImage;
    public final TextView countText;
    public final TextView titleText;

    public AppSectionState mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public IssueCardBinding(Object _bindingComponent, View _root,
            TextView descriptionText, ImageView iconImage, TextView countText, TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.countText = countText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(AppSectionState viewModel);
}
