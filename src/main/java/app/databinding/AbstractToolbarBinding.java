/*
 * Base binding for the toolbar layout, holding its ad icon, back button, demo mode label and title
 * views plus one AppSectionState variable. ToolbarBinding supplies the views and implements the
 * setter, which marks the variable dirty so the title is rebound through AppUtils.setSectionTitle.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.AppSectionState;

public abstract class AbstractToolbarBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final TextView demoMode;

  @NonNull
  public final TextView title;

  // variables
  @Nullable
  public AppSectionState toolbarViewModel;

  // constructor
  public AbstractToolbarBinding(@Nullable Object bindingComponent, @NonNull View root,
      @NonNull ImageView adIcon, @NonNull ImageButton backBtn, @NonNull TextView demoMode,
      @NonNull TextView title) {
    // No observed fields, so the title changes only when the variable is set again.
    super(bindingComponent, root, 0);
    this.adIcon = adIcon;
    this.backBtn = backBtn;
    this.demoMode = demoMode;
    this.title = title;
  }

  public abstract void setToolbarViewModel(@Nullable AppSectionState toolbarViewModel);
}
