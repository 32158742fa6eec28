/*
 * Abstract binding for a loading overlay that holds the overlay view, a LoadingCircleFady, an icon
 * and a message text. It has no observed fields or variables. The constructor takes overlay first,
 * ahead of the order in which the fields are listed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renmenex.dotsloading.circle.LoadingCircleFady;

public abstract class LoadingFadyBinding extends ViewDataBinding {
  public static final int ID_NONE= 0;

  public final LoadingCircleFady loadingView;

  public final ImageView iconView;

  public final TextView messageView;

  public final View overlay;

  public LoadingFadyBinding(Object _bindingComponent, View _root, View overlay,
      LoadingCircleFady loadingView, ImageView iconView, TextView messageView) {
    super(_bindingComponent, _root, 0);
    this.overlay = overlay;
    this.loadingView = loadingView;
    this.iconView = iconView;
    this.messageView = messageView;
  }
}
