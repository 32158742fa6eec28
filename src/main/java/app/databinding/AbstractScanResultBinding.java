/*
 * Base binding for a scan result screen. It exposes content and footer containers, an icon and an
 * included toolbar binding that may be absent, plus two bindable variables, a DangerLevel and an
 * AppSectionState, whose abstract setters a subclass must implement.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.AppSectionState;
import app.model.DangerLevel;

public abstract class AbstractScanResultBinding extends ViewDataBinding {

  // views
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final ImageView iconView;

  /**
   * May be null, so callers must check it before touching any toolbar view.
   */
  @Nullable
  public final AbstractToolbarBinding toolbar;

  // variables
  @Nullable
  public DangerLevel level;

  @Nullable
  public AppSectionState viewModel;

  // constructor
  public AbstractScanResultBinding(@Nullable Object bindingComponent, @NonNull View root,
      @NonNull FrameLayout contentContainer, @NonNull FrameLayout footerContainer,
      @NonNull ImageView iconSuccess, @Nullable AbstractToolbarBinding toolbar) {
    // The 1 reserves a single observed-field slot, at index 0, for a subclass to register one
    // observable.
    super(bindingComponent, root, 1);
    this.contentContainer = contentContainer;
    this.footerContainer = footerContainer;
    this.iconView = iconSuccess;
    this.toolbar = toolbar;
  }

  public abstract void setLevel(@Nullable DangerLevel scanViewModel);

  public abstract void setViewModel(@Nullable AppSectionState toolbarViewModel);
}
