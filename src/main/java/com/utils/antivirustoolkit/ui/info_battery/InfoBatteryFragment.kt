/*
 * Shows live battery readings and quick connection toggles on one screen. The BatteryMonitor made
 * in onCreate reports each reading to onBatteryInfo, which sets the header image, an arrow width
 * scaled to the level, the level and temperature texts, and the detail rows in items. onResume
 * re-registers the monitor and rebuilds the five-entry toggle list; onPause removes its pending
 * refresh task and unregisters its receiver. onViewCreated wires the buttons and bottom adapter,
 * and at most once per calendar day posts a pin-widget event to the activity-scoped MainViewModel.
 */
package com.utils.antivirustoolkit.ui.info_battery

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.nfc.NfcAdapter
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import battery.BatteryInfo
import battery.BatteryMonitor
import battery.WidgetUpdater
import batteryinfo.BaseFragment
import batteryinfo.BatteryInfoListener
import batteryinfo.BatteryLayoutListener
import app.ui.listeners.InfoBatteryClickListener
import app.ui.listeners.InfoBatteryLoadCoroutine
import batteryinfo.StateAdapter
import calibration.FragmentProgressCallback
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainViewModel
import app.databinding.RecommendationBinding2
import app.info.ui.InfoAdapter
import java.util.Calendar
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import app.model.AppSectionState
import app.model.ConnectionType
import app.model.MemoryType
import app.prompt.getSettingLong
import app.prompt.putSettingLong
import app.util.AppUtils

class InfoBatteryFragment : BaseFragment(), BatteryInfoListener, WidgetUpdater {

    lateinit var viewModel: InfoBatteryViewModel
    lateinit var mainViewModel: MainViewModel
    lateinit var binding: RecommendationBinding2
    lateinit var adapter: InfoAdapter

    lateinit var batteryManager: BatteryMonitor

    /**
     * Shared by reference with InfoAdapter; onBatteryInfo clears and refills this same list, so
     * the adapter sees new rows without being rebuilt.
     */
    val items = arrayListOf<Pair<String, String>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate, before any view exists, so onResume and onPause always find it
        // initialised; the fragment itself is passed to it.
        batteryManager = BatteryMonitor(requireContext(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_info_battery, container, false)
        // The first view model lives with this fragment; MainViewModel is taken from the activity,
        // so its events are shared beyond this screen.
        viewModel = ViewModelProvider(this).get(InfoBatteryViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)

        // Runs in viewModelScope, so the loading work is cancelled when the fragment's view model
        // is cleared.
        viewModel.viewModelScope.launch(block = InfoBatteryLoadCoroutine(viewModel))

        binding.setItemState(AppSectionState.BATTERY_INFO)

        // Needed for LiveData used in the layout's bindings to update the views.
        binding.lifecycleOwner = this

        AppUtils.setLightStatusBar(requireActivity())
        // Top and bottom padding keep content out from under the status and navigation bars.
        binding.root.setPadding(0, AppUtils.getStatusBarHeight(requireActivity()), 0, AppUtils.getNavigationBarHeight(requireActivity()))

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        val monitor = batteryManager
        try {
            // unregisterReceiver throws if the receiver isn't registered, so any failure is
            // printed rather than crashing the pause.
            monitor.handler.removeCallbacks(monitor.refreshTask)
            monitor.context.unregisterReceiver(monitor.batteryReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Pairs with the unregister in onPause so readings resume each time the screen returns.
        batteryManager.reregisterReceiver()

        // Rebuilt on every resume so the toggles reflect settings changed while the fragment was
        // paused.
        val list = ArrayList<Pair<ConnectionType, Boolean>>()

        list.add(
            Pair(
                ConnectionType.GPS,
                (batteryManager.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                    .isProviderEnabled(LocationManager.GPS_PROVIDER)
            )
        )
        // A device without NFC gives a null adapter, which counts as disabled.
        list.add(
            Pair(
                ConnectionType.NFC,
                NfcAdapter.getDefaultAdapter(batteryManager.context)?.isEnabled ?: false
            )
        )
        // True when the screen turns off within 30 seconds: a 15000 ms timeout gives true, 60000
        // gives false.
        list.add(
            Pair(
                ConnectionType.SCREEN_TIMEOUT,
                (Settings.System.getInt(batteryManager.context.contentResolver, Settings.System.SCREEN_OFF_TIMEOUT) <= 30_000)
            )
        )
        // Without the BLUETOOTH permission the entry is reported as true without querying; with
        // it, a missing adapter counts as false.
        list.add(
            Pair(
                ConnectionType.BLUETOOTH,
                if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.BLUETOOTH)
                    == PackageManager.PERMISSION_GRANTED)
                    BluetoothAdapter.getDefaultAdapter()?.isEnabled ?: false
                else true
            )
        )
        list.add(
            Pair(
                ConnectionType.WIFI,
                (batteryManager.context.getSystemService(Context.WIFI_SERVICE) as WifiManager)
                    .isWifiEnabled
            )
        )

        // A fresh adapter replaces the previous one on each resume.
        val stateAdapter = StateAdapter(list, this)
        binding.topRecycler.adapter = stateAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each button gets its own listener, told apart only by the integer passed with the
        // fragment.
        binding.closeButton.setOnClickListener(InfoBatteryClickListener(this, 0))

        binding.primaryButton.setOnClickListener(InfoBatteryClickListener(this, 2))

        binding.actionButton.setOnClickListener(InfoBatteryClickListener(this, 1))

        binding.sectionContainer.backBtn.setOnClickListener(InfoBatteryClickListener(this, 3))

        adapter = InfoAdapter(items)
        binding.bottomRecycler.adapter = adapter

        binding.recommendationView.bind(
            mainViewModel.variant,
            AppSectionState.BATTERY_INFO,
            FragmentProgressCallback(this, 1)
        )

        // Once a new day of the year has begun since the stored time, store the current time
        if (context?.let { getSettingLong(it, "WIDGET_BATTERY_LAST") } != -1L) {
            // A stored -1 skips this block entirely.
            val lastShown = context?.let { getSettingLong(it, "WIDGET_BATTERY_LAST") } ?: 0L
            val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
            val lastCalendar = Calendar.getInstance()
            lastCalendar.timeInMillis = lastShown
            val yearDiff = Calendar.getInstance().get(Calendar.YEAR) - lastCalendar.get(Calendar.YEAR)
            // Same year: stored day 120 and today 121 differ by 1, so it passes; the same day
            // gives 0 and is skipped. Any earlier year passes whatever the day.
            if (yearDiff > 0 || (yearDiff == 0 && today - lastCalendar.get(Calendar.DAY_OF_YEAR) >= 1)) {
                context?.let { putSettingLong(it, "WIDGET_BATTERY_LAST", Calendar.getInstance().timeInMillis) }
                // One of two memory types is picked at random and wrapped in a OnceHolder for the
                // shared event.
                val widgetType = arrayOf(MemoryType.BATTERY, MemoryType.INTERNAL).random()
                mainViewModel.pinWidgetEvent.value = app.util2.OnceHolder(widgetType)
            }
        }
    }

    override fun onBatteryInfo(info: BatteryInfo) {
        // Ranges share endpoints and the first match wins, so level 10 uses img_battery_10 and 20
        // uses img_battery_20; negative levels or levels above 90 fall to img_battery_100.
        binding.headerImage.setImageResource(
            when (info.level) {
                in 0..10 -> R.drawable.img_battery_10
                in 10..20 -> R.drawable.img_battery_20
                in 20..35 -> R.drawable.img_battery_30
                in 35..55 -> R.drawable.img_battery_50
                in 55..79 -> R.drawable.img_battery_70
                in 80..90 -> R.drawable.img_battery_90
                else -> R.drawable.img_battery_100
            }
        )
        // Width is only known after layout; otherwise a BatteryLayoutListener carrying this
        // reading is attached to size the arrow later. With w = 400 and level 42, the 35..55
        // branch gives 200; a level above 101 gives 392.
        if (binding.headerImage.isLaidOut && !binding.headerImage.isLayoutRequested) {
            val w = binding.headerImage.measuredWidth
            binding.arrowIcon.layoutParams.width = when (info.level) {
                in 0..10 -> w * 0.1
                in 10..20 -> w * 0.2
                in 20..35 -> w * 0.3
                in 35..55 -> w * 0.5
                in 55..79 -> w * 0.7
                in 80..90 -> w * 0.9
                in 90..101 -> w * 1.0
                else -> w * 0.98
            }.roundToInt()
        } else {
            binding.headerImage.addOnLayoutChangeListener ( BatteryLayoutListener(this, info) )
        }
        binding.titleText.text = "${info.level}%"
        binding.summaryText.text = "${info.temperature}℃"

        // Rebuilt as exactly four rows on every reading.
        items.clear()
        items.add(Pair(getString(R.string.total_capacity), "${info.totalCapacity} mAh"))
        items.add(Pair(getString(R.string.current_capacity), "${info.currentCapacity} mAh"))
        items.add(Pair(getString(R.string.health), info.health.toString()))
        items.add(Pair(getString(R.string.сurrent_consumption), "${info.consumption} mAh"))

        // The whole list was replaced, so the full data set is refreshed.
        adapter.notifyDataSetChanged()
    }

    /**
     * Required by an implemented interface; nothing is done here.
     */
    override fun onTimeLeft(id: Int, enabled: Boolean, position: Long?) {}

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
