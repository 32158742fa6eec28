/*
 * Abstract base for the action card binding that holds the four mapped views and the current
 * AppSectionState. It leaves setUiState to the concrete class, which stores the state and
 * schedules a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.AppSectionState;

public abstract class ActionCardBinding extends ViewDataBinding {
  public static final int ID_NONE= 0;

  public final TextView titleView;

  public final ImageView iconView;

  public final ConstraintLayout rootLayout;

  public final TextView subtitleView;

  public AppSectionState mUiState;

  public ActionCardBinding(View _root, ImageView iconView, TextView titleView,
      TextView subtitleView, ConstraintLayout rootLayout, Object _bindingComponent) {
    // With zero observed fields, nothing here is watched for changes; new data arrives only
    // through setUiState.
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.subtitleView = subtitleView;
  }

  public abstract void setUiState(AppSectionState uiState);
}
