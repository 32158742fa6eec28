package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.data.models.SensorModel;

import app.model.SensorType;
import app.prompt.AppUtils;

/**
 * Bits in use: 0x1 sensor set, 0x2 last-calibration text set, 0x4 full rebind.
 */
public final class SensorStatusBindingImpl extends SensorStatusBinding {
  public long mDirtyFlags = -1L;

  public SensorStatusBindingImpl(@NonNull final View root,
      @NonNull final DataBindingComponent bindingComponent) {
    // No includes and no id map: all five views are found through binding tags, which the
    // constructor clears afterwards.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
  }

  private SensorStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        );
    this.lastCalibrateView.setTag(null);
    this.statusView.setTag(null);
    this.statusIcon.setTag(null);
    this.rootLayout.setTag(null);
    this.sensorNameView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 4 is the full-rebind bit, inside both the 0x5 and 0x6 masks, so the first pass after
      // construction refreshes every view.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Id 8 carries the sensor and id 4 the last-calibration text; other ids return false.
      if (8 == variableId) {
        setSensor((SensorModel) variable);
      }
      else if (4 == variableId) {
        setLastCalibrate((String) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setSensor(@Nullable SensorModel Sensor) {
    // Stored before raising bit 0x1 so the next pass reads it; notifyPropertyChanged uses the same
    // id 8 as setVariable.
    this.mSensor = Sensor;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public final void setLastCalibrate(@Nullable String LastCalibrate) {
    this.mLastCalibrate = LastCalibrate;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copy-and-clear under the lock keeps bits raised by a concurrent setter for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final SensorModel sensor = mSensor;
    final String lastCalibrate = mLastCalibrate;
    String stringGetResourcesGetStringRString = null;
    boolean sensorIsOk;
    SensorType setter;
    int colorFromResourceSensorIsOkColorTextSuccessColorTextError;
    String stringGetResourcesGetStringSensorIsOkString2R;

    // 0x1: sensor changed, 0x2: lastCalibrate changed, 0x4: full rebind
    if ((dirtyFlags & 0x5L) != 0) {
      Boolean sensorIsOk1;
      String sensorSensor;
      // Without a sensor both the OK flag and the name fall back to null.
      if (sensor != null) {
        sensorIsOk1 = sensor.isOk;
        sensorSensor = sensor.sensor;
      }
      else {
        sensorSensor = null;
        sensorIsOk1 = null;
      }
      // safeUnbox turns a null Boolean into false, so a sensor whose isOk is null shows the error
      // color, the bad-status text and a hidden last-calibration line.
      sensorIsOk = ViewDataBinding.safeUnbox(sensorIsOk1);
      setter = SensorType.valueOf(sensorSensor);
      if ((dirtyFlags & 0x5L) != 0) {
        if (sensorIsOk) {
          dirtyFlags |= 0x10L | 0x40L;
        }
        else {
          dirtyFlags |= 0x8L | 0x20L;
        }
      }
      // true picks the success color and false the error color, resolved through statusView.
      colorFromResourceSensorIsOkColorTextSuccessColorTextError = ViewDataBinding.getColorFromResource(statusView, sensorIsOk ? R.color.colorTextSuccess : R.color.colorTextError);
      stringGetResourcesGetStringSensorIsOkString2R = statusView.getResources().getString(sensorIsOk ? R.string.sensor_status_good : R.string.sensor_status_bad);
    }
    else {
      sensorIsOk = false;
      setter = null;
      stringGetResourcesGetStringSensorIsOkString2R = null;
      colorFromResourceSensorIsOkColorTextSuccessColorTextError = 0;
    }

    if ((dirtyFlags & 0x6L) != 0) {
      // lastCalibrate fills the format argument of sensor_last_calibrate. Mask 0x6 is a new string
      // (0x2) or a full rebind (0x4), so setSensor alone (0x1) leaves this text untouched.
      stringGetResourcesGetStringRString = this.lastCalibrateView.getResources().getString(R.string.sensor_last_calibrate, lastCalibrate);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.lastCalibrateView, stringGetResourcesGetStringRString);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // The last-calibration line is shown only for an OK sensor, so its text may be updated while
      // hidden.
      AppUtils.setVisible(this.lastCalibrateView, sensorIsOk);
      TextViewBindingAdapter.setText(this.statusView, stringGetResourcesGetStringSensorIsOkString2R);
      this.statusView.setTextColor(colorFromResourceSensorIsOkColorTextSuccessColorTextError);
      ImageView statusIcon = this.statusIcon;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statusIcon, "imageView");
      // The type must be non-null here, so a sensor whose name SensorType.valueOf resolves must be
      // set before any pass covering 0x5.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(setter, "sensor");
      statusIcon.setImageResource(app.util.AppUtils.getSensorIcon(setter));
      // The icon and the name view both derive from the same SensorType, so they change together
      // whenever the sensor does.
      AppUtils.setSensorTitle(this.sensorNameView, setter);
    }
  }
}
