/*
 * Abstract binding that exposes one FrameLayout as container and has no observed fields.
 * HostContainerFragmentBinding supplies its root FrameLayout for it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
  public static final int ID_NONE= 0;

  public final FrameLayout container;

  public ContainerBinding(Object _bindingComponent, View _root, FrameLayout container) {
    super(_bindingComponent, _root, 0);
    this.container = container;
  }
}
