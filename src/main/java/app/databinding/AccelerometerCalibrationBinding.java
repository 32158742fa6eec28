/*
 * Binds the accelerometer calibration screen by mapping the root, an included animation container
 * layout and a skip button into the CalibrationBinding fields; it has no binding expressions of
 * its own. A full invalidation or a change reported by the included binding only raises dirty bits
 * and requests a rebind. executeBindings then clears the bits and runs the included binding's
 * pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainViewModel;
import com.utils.antivirustoolkit.ui.sensor_calibration.accelerometer.CalibrationAccelerometerViewModel;

public final class AccelerometerCalibrationBinding extends CalibrationBinding {
  /**
   * Five binding slots: the root at 0, the included animation container layout at 1, and the
   * id-tagged views at 2 to 4.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to the full-rebind
   * bit 8.
   */
  public long mDirtyFlags = -1L;

  static {
    final ViewDataBinding.IncludedLayouts _includes = new ViewDataBinding.IncludedLayouts(5);
    final int[] _includesLayoutIds = {R.layout.view_animation_container,};
    _includes.setIncludes(0, new String[] {"view_animation_container" }, new int[] {1 }, _includesLayoutIds);
    final SparseIntArray _viewsWithIds = new SparseIntArray();
    _viewsWithIds.put(R.id.skipButton, 2);
    _viewsWithIds.put(R.id.textView3, 3);
    _viewsWithIds.put(R.id.textView4, 4);
    sIncludes = _includes;
    sViewsWithIds = _viewsWithIds;
  }

  public AccelerometerCalibrationBinding(@NonNull final View root,
      @NonNull final DataBindingComponent bindingComponent) {
    // mapBindings walks the view tree once and fills the five-slot array, which the private
    // constructor casts into the base fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private AccelerometerCalibrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (VideoProgressBinding) bindings[1]
        , (AppCompatButton) bindings[2]
        );
    // Registering the include as local field 0 routes its property changes to onFieldChange here.
    this.setContainedBinding(this.animationContainer);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 8L;
    }
    // The include is invalidated too, so a full rebind also refreshes the animation container.
    animationContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (animationContainer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 6 and 11 are reported as accepted even though no view reads them; any other id returns
    // false.
    if (6 == variableId) {
      // accepted but not bound by this layout
      MainViewModel viewModel = (MainViewModel) variable;
    }
    else if (11 == variableId) {
      // accepted but not bound by this layout
      CalibrationAccelerometerViewModel viewModel = (CalibrationAccelerometerViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAnimationContainer((VideoProgressBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAnimationContainer(VideoProgressBinding AnimationContainer, int fieldId) {
    // Only field id 0, a whole-object change of the include, sets bit 0x1 and returns true to ask
    // for a rebind; other field ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.animationContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Nothing here reads the flags, so they are just cleared before the included binding's pending
    // bindings are executed.
    executeBindingsOn(animationContainer);
  }
}
