package batteryinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemToggleBindingBase
import app.model.ConnectionType
import app.ui.listeners.InfoBatteryViewHolder
import app.ui.listeners.SwitchCheckListener
import com.utils.antivirustoolkit.R

/**
 * The energy switches of the battery screen: one row per (connection, enabled) pair. Toggling a
 * row goes to SwitchCheckListener type 0, which asks the system to change the setting.
 */
class StateAdapter(
    private val items: List<Pair<ConnectionType, Boolean>>,
    private val fragment: Fragment
) : RecyclerView.Adapter<InfoBatteryViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoBatteryViewHolder {
        val binding = DataBindingUtil.inflate<ItemToggleBindingBase>(
            LayoutInflater.from(parent.context), R.layout.item_energy_switch, parent, false
        )
        return InfoBatteryViewHolder(binding, fragment)
    }

    override fun onBindViewHolder(holder: InfoBatteryViewHolder, position: Int) {
        val item = items[position]
        holder.binding.setEnergy(item.first)
        holder.binding.executePendingBindings()
        // The listener is cleared first, so setting the state does not count as a toggle.
        holder.binding.switchCompat.setOnCheckedChangeListener(null)
        holder.binding.switchCompat.isChecked = item.second
        holder.binding.switchCompat.setOnCheckedChangeListener(SwitchCheckListener(holder, item, 0))
    }
}
