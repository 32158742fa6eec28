/*
 * Abstract binding that pairs an included VideoProgressBinding header with a confirm button. Its
 * single observed field slot matches the one included binding, header.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderActionBinding extends ViewDataBinding {
  public final VideoProgressBinding header;

  public final AppCompatButton confirmButton;

  public HeaderActionBinding(Object _bindingComponent, View _root,
      VideoProgressBinding header, AppCompatButton confirmButton) {
    super(_bindingComponent, _root, 1);
    this.header = header;
    this.confirmButton = confirmButton;
  }
}
