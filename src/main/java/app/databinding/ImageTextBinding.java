/*
 * Abstract binding for a row showing an icon with two texts. It holds the icon, title and subtitle
 * views plus the ListItem to show, and leaves setItem to a concrete class that stores the item.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.ListItem;

public abstract class ImageTextBinding extends ViewDataBinding {
  public static final int ID_NONE= 0;

  public final ImageView icon;

  public final TextView titleView;

  public final TextView subtitleView;

  public ListItem mItem;

  public ImageTextBinding(View _root, ImageView icon, TextView titleView,
      TextView subtitleView, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setItem(ListItem item);
}
