/*
 * Binds the sensor calibration layout by finding seven views by id and passing six of them to
 * SensorCalibrationLayoutBinding in that constructor's order. MainViewModel and
 * SensorCalibrationViewModel are taken through setVariable but not kept, so executeBindings only
 * clears mDirtyFlags. The single dirty bit 4L, set by invalidateAll, keeps hasPendingBindings true
 * until then.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainViewModel;
import com.utils.antivirustoolkit.ui.sensor_calibration.SensorCalibrationViewModel;

public final class SensorCalibrationBinding extends SensorCalibrationLayoutBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    final SparseIntArray sPreViewsWithIds = new SparseIntArray();
    // Six ids map to slots 1 to 6 of a seven-slot array; slot 0 holds the root ConstraintLayout.
    sPreViewsWithIds.put(R.id.toolbar, 1);
    sPreViewsWithIds.put(R.id.backBtn, 2);
    sPreViewsWithIds.put(R.id.sensorRecycler, 3);
    sPreViewsWithIds.put(R.id.buttonContainer, 4);
    sPreViewsWithIds.put(R.id.continueCalibration, 5);
    sPreViewsWithIds.put(R.id.skipButton, 6);
    sViewsWithIds = sPreViewsWithIds;
  }

  public SensorCalibrationBinding(View _root, DataBindingComponent _bindingComponent) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 7, null, sViewsWithIds));
  }

  private SensorCalibrationBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // Slots are reordered for the base: 2 is the back button, 4 the button container, 5 the
    // continue button, 3 the recycler, 6 the skip text and 1 the toolbar frame.
    super(_bindingComponent, _root, (ImageButton) bindings[2]
        , (LinearLayout) bindings[4]
        , (AppCompatButton) bindings[5]
        , (RecyclerView) bindings[3]
        , (TextView) bindings[6]
        , (FrameLayout) bindings[1]
        );
    // -1 marks everything dirty until invalidateAll below narrows it to 4L and requests a rebind.
    this.mDirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // A value of the wrong type for id 6 or 11 fails the cast with ClassCastException. Other ids
      // return false.
      boolean variableSet = true;
    // the view models are accepted but not bound in this layout
    if (6 == variableId) {
      MainViewModel mainViewModel = (MainViewModel) variable;
    }
    else if (11 == variableId) {
      SensorCalibrationViewModel viewModel = (SensorCalibrationViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
