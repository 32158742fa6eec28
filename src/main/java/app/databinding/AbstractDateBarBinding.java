/*
 * Base binding for a layout with two text views, holding the bar and date views that a subclass
 * finds in the inflated layout and passes in; it reserves no slots for observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractDateBarBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  // views
  @NonNull
  public final TextView bar;

  @NonNull
  public final TextView date;

  // constructor
  public AbstractDateBarBinding(@Nullable Object bindingComponent, @NonNull View root,
      @NonNull TextView bar, @NonNull TextView date) {
    super(bindingComponent, root, 0);
    this.bar = bar;
    this.date = date;
  }
}
