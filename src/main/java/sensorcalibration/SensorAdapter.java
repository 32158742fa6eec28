/*
 * Lists sensors in a RecyclerView, one item_sensor data-binding row per SensorModel.
 * onCreateViewHolder inflates the row unattached into a SensorViewHolder that carries the
 * calibration fragment as its CalibrationFragmentListener. onBindViewHolder pushes the model and a
 * formatted last-calibration date into the binding, then attaches a click listener built from the
 * holder and the sensor.
 */
package sensorcalibration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.data.models.SensorModel;
import com.utils.antivirustoolkit.ui.sensor_calibration.SensorCalibrationFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.databinding.SensorStatusBinding;

public final class SensorAdapter extends RecyclerView.Adapter {

  public final List dataSet;
  public final CalibrationFragmentListener callback;

  /**
   * The fragment argument is stored in a CalibrationFragmentListener field, so the adapter and its
   * holders only use it through that type.
   */
  public SensorAdapter(List dataSet, SensorCalibrationFragment callback) {
    super();
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataSet, "dataSet");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
    this.dataSet = dataSet;
    this.callback = callback;
  }

  public int getItemCount() {
    return this.dataSet.size();
  }

  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    SensorViewHolder sensorHolder = (SensorViewHolder) viewHolder;
    SensorModel sensor = (SensorModel)this.dataSet.get(position);

    SensorStatusBinding binding;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sensor, "sensor");
    binding = sensorHolder.binding;
    binding.setSensor(sensor);
    Long lastFixed = sensor.lastFixed;

    String lastCalibrate;
    // lastFixed is read as epoch milliseconds and formatted as dd/MM/yyyy in the device's default
    // time zone and locale; for example 86400000 gives 02/01/1970 under UTC. A null lastFixed
    // passes null to the binding, and the layout decides what an uncalibrated sensor shows.
    if (lastFixed != null) {
      long millis = lastFixed;
      String pattern = "dd/MM/yyyy";
      lastCalibrate = (new SimpleDateFormat(pattern)).format(new Date(millis));
      String message = "format(...)";
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lastCalibrate, message);
    } else {
      lastCalibrate = null;
    }

    binding.setLastCalibrate(lastCalibrate);
    View itemView = binding.getRoot();
    // Set on every bind so a recycled row's listener refers to the sensor now shown in it, not the
    // one it held before.
    View.OnClickListener clickListener = (View.OnClickListener) (new com.google.android.material.snackbar.a_2(19, sensorHolder, sensor));
    itemView.setOnClickListener(clickListener);
  }

  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
    int itemType = SensorViewHolder.ITEM_TYPE;
    CalibrationFragmentListener callback = this.callback;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
    SensorStatusBinding binding = (SensorStatusBinding) DataBindingUtil.inflate(
        LayoutInflater.from(parent.getContext()), R.layout.item_sensor, parent, false);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
    Context context = parent.getContext();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
    return new SensorViewHolder(context, binding, callback);
  }
}
