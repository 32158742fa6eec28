/*
 * Declares the abstract data binding for a row that shows an app's icon, name and description. The
 * three views and the root ConstraintLayout are public final fields, set once by a concrete
 * subclass through the constructor. The static inflate builds the row from its layout through
 * DataBindingUtil and returns it typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AppInfoItemBinding extends ViewDataBinding {

    public final TextView appDescription;
    public final TextView appName;
    public final ImageView icon;
    public final ConstraintLayout rootLayout;

    public static final int DEFAULT_INDEX = 0;

    /**
     * The first TextView becomes appDescription and the second appName, so callers must pass them
     * in that order.
     */
    public AppInfoItemBinding(View view, ImageView imageView, TextView textView, TextView textView2, ConstraintLayout constraintLayout, Object bindingComponent) {
        super(bindingComponent, view, DEFAULT_INDEX);

        this.appDescription = textView;
        this.appName = textView2;
        this.icon = imageView;
        this.rootLayout = constraintLayout;
    }

    /** A row of the antivirus result list (item_antivirus_result). */
    public static AppInfoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.utils.antivirustoolkit.R.layout.item_antivirus_result, root, attachToRoot);
    }
}
