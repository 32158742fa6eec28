/*
 * Base holder for a sensor status row: exposes the row layout and its name, icon, status and
 * last-calibration views. Its two bindable inputs are the sensor model and the last-calibration
 * text. Subclasses implement the two setters, and no local fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.data.models.SensorModel;

public abstract class SensorStatusBinding extends ViewDataBinding {
  public static final int NONE;

  @Bindable
  public SensorModel mSensor;

  /**
   * Used as the format argument for the last-calibration line; the view showing it is hidden when
   * the sensor is not OK.
   */
  @Bindable
  public String mLastCalibrate;

  @NonNull
  public final TextView lastCalibrateView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView sensorNameView;

  static {
    NONE = 0;
  }

  public SensorStatusBinding(final Object _bindingComponent, final View _root,
      final TextView lastCalibrateView, final TextView statusView,
      final ImageView statusIcon, final ConstraintLayout rootLayout,
      final TextView sensorNameView) {
    super(_bindingComponent, _root, 0);
    this.lastCalibrateView = lastCalibrateView;
    this.statusView = statusView;
    this.statusIcon = statusIcon;
    this.rootLayout = rootLayout;
    this.sensorNameView = sensorNameView;
  }

  public abstract void setSensor(@Nullable SensorModel sensor);

  public abstract void setLastCalibrate(@Nullable String lastCalibrate);
}
