/*
 * Base holder for a two-text sensor row: keeps the title and data text views mapped from the row
 * layout and observes no local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SensorItemBinding2 extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final TextView dataView;

  @NonNull
  public final TextView titleView;

  static {
    NONE = 0;
  }

  public SensorItemBinding2(final Object _bindingComponent, final View _root,
      final TextView dataView, final TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.dataView = dataView;
    this.titleView = titleView;
  }
}
