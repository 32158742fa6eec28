/*
 * Base binding that keeps references to the five views of a permission row: an indicator icon, a
 * title, a details text, a settings button and the ConstraintLayout named main. A subclass finds
 * these in the inflated layout and passes them in, and no variables are declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractPermissionBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  // views
  @NonNull
  public final TextView details;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatButton openSettings;

  @NonNull
  public final TextView title;

  // constructor
  public AbstractPermissionBinding(@NonNull View root, @NonNull ImageView indicator,
      @NonNull TextView details, @NonNull TextView title, @NonNull AppCompatButton openSettings,
      @NonNull ConstraintLayout main, @Nullable Object bindingComponent) {
    // The zero tells ViewDataBinding to reserve no slots for observed fields.
    super(bindingComponent, root, 0);
    this.details = details;
    this.indicator = indicator;
    this.main = main;
    this.openSettings = openSettings;
    this.title = title;
  }
}
