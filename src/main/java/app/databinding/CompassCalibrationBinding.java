/*
 * Binds the compass calibration layout by locating its seven views and handing the icon, progress
 * bar and skip button to ProgressActionBinding. It takes MainViewModel and
 * CalibrationCompassViewModel through setVariable but keeps neither, so executeBindings has
 * nothing to apply and only clears the dirty flags. hasPendingBindings stays true from
 * construction until the first executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainViewModel;
import com.utils.antivirustoolkit.ui.sensor_calibration.compass.CalibrationCompassViewModel;

public final class CompassCalibrationBinding extends ProgressActionBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    final SparseIntArray sPreViewsWithIds = new SparseIntArray();
    // Each id maps to a fixed slot of the seven-element bindings array. Slot 0 holds the root
    // ConstraintLayout, which needs no id entry.
    sPreViewsWithIds.put(R.id.skipButton, 1);
    sPreViewsWithIds.put(R.id.textView3, 2);
    sPreViewsWithIds.put(R.id.animationView, 3);
    sPreViewsWithIds.put(R.id.compassView, 4);
    sPreViewsWithIds.put(R.id.progressBar, 5);
    sPreViewsWithIds.put(R.id.textView10, 6);
    sViewsWithIds = sPreViewsWithIds;
  }

  public CompassCalibrationBinding(View _root, DataBindingComponent _bindingComponent) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 7, null, sViewsWithIds));
  }

  private CompassCalibrationBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // Slot 4 (compassView) becomes iconView, slot 5 becomes the progress bar and slot 1
    // (skipButton) becomes actionButton, following the base constructor's order.
    super(_bindingComponent, _root, (ImageView) bindings[4]
        , (CircularProgressBar) bindings[5]
        , (AppCompatButton) bindings[1]
        );
    // type-checks views that have no field of their own
    CardView animationView = (CardView) bindings[3];
    TextView textView10 = (TextView) bindings[6];
    TextView textView3 = (TextView) bindings[2];
    this.mDirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 4L is the only bit this class ever sets; no variable has a bit of its own because
            // none is stored.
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
      // Ids 6 and 11 return true after a cast, so a value of the wrong type throws
      // ClassCastException here. Any other id returns false.
      boolean variableSet = true;
    // the view models are accepted but not bound in this layout
    if (6 == variableId) {
      MainViewModel mainViewModel = (MainViewModel) variable;
    }
    else if (11 == variableId) {
      CalibrationCompassViewModel viewModel = (CalibrationCompassViewModel) variable;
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
