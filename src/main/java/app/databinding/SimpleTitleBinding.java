/*
 * Gives typed access to a LinearLayout container and its TextView title. inflate builds the
 * item_apps_filter_header layout through DataBindingUtil, which returns the binding registered for
 * that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleTitleBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    /**
     * Passed as the observed-field count, so no LiveData or observable fields are tracked.
     */
    public static final int defaultFlag = 0;
    public final TextView title;

    public SimpleTitleBinding(Object _bindingComponent, View _root, LinearLayout container,
                                 TextView title) {
        super(_bindingComponent, _root, defaultFlag);
        this.container = container;
        this.title = title;
    }

    /** A header row of the apps filter list (item_apps_filter_header). */
    public static SimpleTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.utils.antivirustoolkit.R.layout.item_apps_filter_header, root, attachToRoot);
    }
}
