/*
 * Abstract binding for a list screen with an empty state that holds the RecyclerView, an action
 * button, two texts and the empty view. It offers a static inflate for the apps filter sheet
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerEmptyBinding extends ViewDataBinding {
  public static final int ID_NONE= 0;

  public final RecyclerView listView;

  public final AppCompatButton actionButton;

  public final TextView titleView;

  public final TextView subtitleView;

  public final View emptyView;

  public RecyclerEmptyBinding(Object _bindingComponent, View _root, RecyclerView listView,
      AppCompatButton actionButton, TextView titleView, TextView subtitleView, View emptyView) {
    super(_bindingComponent, _root, 0);
    this.listView = listView;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.emptyView = emptyView;
  }

  /** The apps filter sheet (dialog_apps_filter). */
  public static RecyclerEmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil inflates the layout and creates the binding class for it. With attachToRoot
    // true the inflated view is added to root; otherwise root only supplies layout parameters.
    return DataBindingUtil.inflate(inflater, com.utils.antivirustoolkit.R.layout.dialog_apps_filter, root, attachToRoot);
  }
}
