/*
 * Abstract binding holding an icon, a circular progress bar and an action button, with no observed
 * fields. CompassCalibrationBinding fills these from its mapped slots 4, 5 and 1.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class ProgressActionBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final CircularProgressBar progressBar;

  public final AppCompatButton actionButton;

  public ProgressActionBinding(Object _bindingComponent, View _root, ImageView iconView,
      CircularProgressBar progressBar, AppCompatButton actionButton) {
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.actionButton = actionButton;
  }
}
