/*
 * Declares the view references and the two bindable values, a section state and a section model,
 * shared by a section row's binding; the concrete subclass supplies the setters and the binding
 * work.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.data.models.AppSectionModel;

import app.model.AppSectionState;

public abstract class AppSectionBinding  extends ViewDataBinding {
    /**
     * A constant fixed at 0 by the static block.
     */
    public static final int DEFAULT_VALUE;

    public final TextView descriptionText;
    public final ImageView iconImage;
    public final TextView countText;
    public final ConstraintLayout container;
    public final TextView titleText;

    /**
     * Hold the last values passed to the setters; either may be null until set.
     */
    public AppSectionState mViewModel;
    public AppSectionModel mSection;

    static {
        DEFAULT_VALUE = 0;
    }

    public AppSectionBinding(View _root, ImageView iconImage, TextView descriptionText, TextView countText,
          TextView titleText, ConstraintLayout container, Object _bindingComponent) {
        // The last argument 0 declares no observable fields, so changes inside either value are
        // not watched and only calls to the setters trigger a rebind.
        super(_bindingComponent, _root, 0);
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.countText = countText;
        this.container = container;
        this.titleText = titleText;
    }

    public abstract void setSection(AppSectionModel section);

    public abstract void setViewModel(AppSectionState viewModel);
}
