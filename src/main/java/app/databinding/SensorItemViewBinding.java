/*
 * Binds one sensor row. It stores a SensorModel and, on rebind, shows a success or red icon based
 * on the model's isOk flag and sets the name text from the SensorType named by its sensor string.
 * setSensor marks bit 0x1 and invalidateAll marks bit 0x2. executeBindings clears both under the
 * lock and redraws when either is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.SensorType;
import app.prompt.AppUtils;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.data.models.SensorModel;

import kotlin.jvm.internal.Intrinsics;

public final class SensorItemViewBinding extends SensorItemBinding {
  public long mDirtyFlags;

  /**
   * The status icon lives on this class rather than the base, so code typed as SensorItemBinding
   * cannot reach it.
   */
  public final ImageView imageView;

  public SensorItemViewBinding(View _root, DataBindingComponent _bindingComponent) {
    // There is no id map and no includes, so all three slots come from views tagged for binding:
    // the container at 0, the name at 1 and the icon at 2.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, null, null));
  }

  private SensorItemViewBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    super(_bindingComponent, _root, (LinearLayout) bindings[0]
        , (TextView) bindings[1]
        );
    this.mDirtyFlags = -1L;
    this.container.setTag(null);
    this.imageView = (ImageView) bindings[2];
    this.imageView.setTag(null);
    this.nameView.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 2L;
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
      boolean variableSet = true;
    // Id 8 matches the id that setSensor notifies; other ids return false.
    if (8 == variableId) {
      setSensor((SensorModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSensor(SensorModel Sensor) {
    this.mSensor = Sensor;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SensorModel sensor = mSensor;

    Boolean isOkGetSensorOK = null;
    SensorType sensorModelSensorToSensorType = null;
    boolean isOkGetSensorOK1 = false;

    if ((dirtyFlags & 0x3L) != 0) {
            String sensorModelSensor = null;
            if (sensor != null) {
                // read sensor.isOk
                isOkGetSensorOK = sensor.isOk;
                // read sensor.sensor
                sensorModelSensor = sensor.sensor;
            }
        // safeUnbox turns a null isOk into false, so such a sensor gets the red drawable.
        isOkGetSensorOK1 = ViewDataBinding.safeUnbox(isOkGetSensorOK);
        // read SensorType.valueOf(sensor.sensor)
        sensorModelSensorToSensorType = SensorType.valueOf(sensorModelSensor);
    }
    // Uses the same mask as above: the first block computes the values and this one applies them.
    // For example, isOk TRUE gives ic_success_small, while FALSE or null gives
    // ic_success_small_red.
    if ((dirtyFlags & 0x3L) != 0) {
        // Throws a NullPointerException naming imageView if the field is null.
        Intrinsics.checkNotNull(this.imageView, "imageView");
        // read isOk ? @drawable/ic_success_small : @drawable/ic_success_small_red
        this.imageView.setImageResource(isOkGetSensorOK1 ? R.drawable.ic_success_small : R.drawable.ic_success_small_red);
        AppUtils.setSensorTitle(this.nameView, sensorModelSensorToSensorType);
    }
  }
}
