/*
 * Base holder for calibration screens: keeps the included animation container binding and the skip
 * button. It tells ViewDataBinding it watches one local field, which subclasses use for the
 * animation container.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class CalibrationBinding extends ViewDataBinding {
  @NonNull
  public final VideoProgressBinding animationContainer;

  @NonNull
  public final AppCompatButton skipButton;

  public CalibrationBinding(final Object _bindingComponent, final View _root,
      final VideoProgressBinding animationContainer,
      final AppCompatButton skipButton) {
    super(_bindingComponent, _root, 1);
    this.animationContainer = animationContainer;
    this.skipButton = skipButton;
  }
}
