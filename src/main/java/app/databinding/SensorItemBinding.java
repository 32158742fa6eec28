/*
 * Abstract binding for one sensor row that holds its container and name view plus the SensorModel
 * to display. setSensor is left to SensorItemViewBinding, which stores the model and schedules a
 * rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.data.models.SensorModel;

public abstract class SensorItemBinding extends ViewDataBinding {
  public static final int ID_NONE= 0;

  public final LinearLayout container;

  public final TextView nameView;

  public SensorModel mSensor;

  public SensorItemBinding(Object _bindingComponent, View _root, LinearLayout container,
      TextView nameView) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.nameView = nameView;
  }

  public abstract void setSensor(SensorModel sensor);
}
