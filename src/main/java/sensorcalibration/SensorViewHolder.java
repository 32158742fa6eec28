/*
 * Holds one sensor row for SensorAdapter: the SensorStatusBinding whose root is the item view, the
 * parent's context, and the CalibrationFragmentListener passed on from the adapter.
 */
package sensorcalibration;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SensorStatusBinding;

public final class SensorViewHolder extends RecyclerView.ViewHolder {

  public static final int ITEM_TYPE = 0;

  public final Context context;
  public final SensorStatusBinding binding;
  public final CalibrationFragmentListener callback;

  public SensorViewHolder(
    Context context, SensorStatusBinding binding,
    CalibrationFragmentListener callback
  ) {
    super(binding.getRoot());
    this.context = context;
    this.binding = binding;
    this.callback = callback;
  }
}
