/*
 * RecyclerView adapter that shows each SensorModel in a data-bound item_sensor_result row and sets
 * the name view's font per row. The highlightFirst flag is copied into each SensorViewHolder when
 * it is created. onBindViewHolder reads the holder's copy, so row 0 gets the heavier font only if
 * the flag was set before that holder was made.
 */
package app.sensors.result;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.data.models.SensorModel;

import java.util.List;

import app.databinding.SensorItemBinding;

public final class SensorResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Read only in onCreateViewHolder; changing it later affects only holders created afterwards.
    */
   public boolean highlightFirst;
   /**
    * Stored as given, so the item count follows the size of this list at each call.
    */
   public final List<SensorModel> sensors;

   public SensorResultAdapter(List<SensorModel> dataSet) {
      super();
      this.sensors = dataSet;
   }

   @Override
   public int getItemCount() {
      return this.sensors.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      SensorViewHolder holder = (SensorViewHolder) viewHolder;
      SensorModel sensor = this.sensors.get(position);
      SensorItemBinding binding = holder.binding;
      binding.setSensor(sensor);
      int fontRes;
      // With the flag on, position 0 gets lato_black and position 1 gets lato_semibold; with it
      // off, every row is semibold.
      if (position == 0 && holder.firstItemHighlight) {
         fontRes = R.font.lato_black;
      } else {
         fontRes = R.font.lato_semibold;
      }

      Typeface font = ResourcesCompat.getFont(holder.context, fontRes);
      binding.nameView.setTypeface(font);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      boolean highlightFirst = this.highlightFirst;
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      SensorItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_sensor_result, parent, false);
      Context context = parent.getContext();
      return new SensorViewHolder(context, binding, highlightFirst);
   }
}
