package app.ui.listeners

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemToggleBindingBase

/**
 * One energy switch row of the battery screen (batteryinfo.StateAdapter). SwitchCheckListener
 * type 0 reaches the screen through fragment.
 */
class InfoBatteryViewHolder(
    val binding: ItemToggleBindingBase,
    val fragment: Fragment
) : RecyclerView.ViewHolder(binding.root)
