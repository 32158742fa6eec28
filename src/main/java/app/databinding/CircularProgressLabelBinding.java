/*
 * Abstract binding holding a label TextView and a CircularProgressBar for a progress-with-label
 * layout. It has no observed fields and binds no variables itself.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class CircularProgressLabelBinding extends ViewDataBinding {
  public final TextView labelView;

  public final CircularProgressBar progressBar;

  public CircularProgressLabelBinding(Object _bindingComponent, View _root, TextView labelView,
      CircularProgressBar progressBar) {
    super(_bindingComponent, _root, 0);
    this.labelView = labelView;
    this.progressBar = progressBar;
  }
}
