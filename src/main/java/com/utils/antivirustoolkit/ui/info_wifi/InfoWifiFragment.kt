/*
 * Shows Wi-Fi and mobile network details and usage charts for this device. When the view is
 * created, it queries NetworkStatsManager for ten daily Wi-Fi and mobile byte totals and stores
 * them in maps held by a NetworkManager. Those maps feed a bar list and two line charts, and fixed
 * sample values are added when mainViewModel.isAdEnabled() is true. The same pass may show a
 * location permission dialog or post a widget-pin event, and starts the view model's fetch
 * coroutine, whose download, upload and round-trip LiveData drive the speed views. refreshInfo
 * rebuilds the connection rows on view creation and on each resume, and onPause drops any refresh
 * still pending.
 */
package com.utils.antivirustoolkit.ui.info_wifi

import android.Manifest
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import app.infowifi.BarAdapter
import app.infowifi.HiltInfoWifiFragment
import app.infowifi.InfoWifiClickListener
import app.infowifi.InfoWifiFetchCoroutine

import app.databinding.InfoWifiBinding
import app.livedata.adapters.CallbackObserver
import app.info.ui.InfoAdapter
import app.model.AppSectionState
import app.model.MemoryType
import app.model.PermissionType
import app.prefs.DeviceInfo

import calibration.FragmentProgressCallback

import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainViewModel

import dialog.PermissionDialog

import format.ChartFormatters.DOWNLOAD_FORMATTER
import format.ChartFormatters.UPLOAD_FORMATTER

import kotlinx.coroutines.launch

import network.NetworkManager

import app.util.AppUtils

import app.prompt.getSettingLong
import app.prompt.putSettingLong

import tasks.TaskRunnable

import java.text.SimpleDateFormat
import java.util.Calendar

class InfoWifiFragment() : HiltInfoWifiFragment() {
    private lateinit var viewModel: InfoWifiViewModel
    private lateinit var mainViewModel: MainViewModel
    lateinit var binding: InfoWifiBinding
    /**
     * Today's Wi-Fi total, in the units returned by NetworkManager.toGigabytes. It stays 0 unless
     * the first day's query in onViewCreated succeeds, and refreshInfo formats it into the Traffic
     * row.
     */
    private var traffic = 0f

    private lateinit var adapter: InfoAdapter
    /**
     * Label and value rows for the connection list. refreshInfo clears and refills this list, and
     * the InfoAdapter is built on it in onViewCreated.
     */
    private val infoItems = ArrayList<Pair<String, String>>()

    /**
     * Posts refreshInfo on resume. onPause removes every pending callback and message on it, so no
     * refresh stays queued while the fragment is paused.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var totalRxBytes: Long = 0
    private var totalTxBytes: Long = 0
    private var lastSampleTime: Long = 0
    private var lastSampleBytes: Long = 0

    //Wifi, Cell
    private lateinit var networkManager: NetworkManager

    init {
        // Extra handler, created and not kept
        Handler(Looper.getMainLooper())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated through data binding without attaching to the container; the lifecycle owner
        // and view model set below let layout expressions observe LiveData.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_info_wifi, container, false)

        // The fragment-scoped model holds speed data. MainViewModel is scoped to the activity, so
        // ad state, variant and pinWidgetEvent are shared with other screens.
        viewModel = ViewModelProvider(this).get(InfoWifiViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)

        // Launched in viewModelScope, so the fetch is cancelled when the view model is cleared,
        // not when this view is destroyed.
        viewModel.viewModelScope.launch(block = InfoWifiFetchCoroutine(viewModel))
        binding.setMemoryViewModel(AppSectionState.WIFI_INFO)
        // specify lifecycle owner
        binding.setLifecycleOwner(this)
        binding.setWifiViewModel(viewModel)
        AppUtils.setLightStatusBar(requireActivity())
        // The top padding is the status bar height and the bottom padding is the navigation bar
        // height, so content sits clear of both system bars.
        binding.root.setPadding(
            0,
            AppUtils.getStatusBarHeight(requireActivity()),
            0,
            AppUtils.getNavigationBarHeight(requireActivity())
        )
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Cancels the refresh posted in onResume if it has not run yet.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Posting defers the refresh to a later main-loop pass. onResume follows onViewCreated, so
        // networkManager and adapter are set by then.
        mainHandler.post { refreshInfo() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The demo badge is made visible only when ads are enabled; otherwise the layout's own
        // visibility stays.
        if (mainViewModel.isAdEnabled()) {
            binding.signalInfo.demoMode.visibility = View.VISIBLE
        }

        binding.signalInfo.demoMode.setOnClickListener(
            InfoWifiClickListener(
                this,
                InfoWifiFragment.DEFAULT_CODE
            )
        )

        // refreshInfo reads networkManager.context, so it must not run before this assignment.
        networkManager = NetworkManager(requireContext())
        val networkStatsManager =
            networkManager.context.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager

        // Today's window runs from 00:01:00 to 23:59:00. Milliseconds keep their current value, so
        // every map key carries them too.
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 1
        calendar[Calendar.SECOND] = 0
        val calendarEnd = Calendar.getInstance()
        calendarEnd[Calendar.HOUR_OF_DAY] = 23
        calendarEnd[Calendar.MINUTE] = 59
        calendarEnd[Calendar.SECOND] = 0
        // Walks back over ten days, today first. The window moves back a day after each pass,
        // whether or not the queries return.
        for (i in 0..9) {
            try {
                // Device-wide Wi-Fi received plus transmitted bytes for the window, stored under
                // the window's start time.
                val bucket = networkStatsManager.querySummaryForDevice(
                    ConnectivityManager.TYPE_WIFI,
                    null,
                    calendar.timeInMillis,
                    calendarEnd.timeInMillis
                )
                networkManager.wifiBytes[calendar.timeInMillis] =
                    NetworkManager.toGigabytes(bucket.rxBytes + bucket.txBytes)
                // Today's Wi-Fi traffic, which the connection list's Traffic row shows.
                if (i == 0) traffic = networkManager.wifiBytes.getValue(calendar.timeInMillis)
                val bucketCell = networkStatsManager.querySummaryForDevice(
                    ConnectivityManager.TYPE_MOBILE,
                    null,
                    calendar.timeInMillis,
                    calendarEnd.timeInMillis
                )
                networkManager.mobileBytes[calendar.timeInMillis] =
                    NetworkManager.toGigabytes(bucketCell.rxBytes + bucketCell.txBytes)
            } catch (e: Exception) {
            }
            // Moving both ends keeps the window one day wide. Each map ends with at most ten
            // entries, one for each day whose query succeeded. If the Wi-Fi query throws, that
            // day's mobile query is skipped; if only the mobile query throws, the Wi-Fi entry is
            // kept.
            calendar.add(Calendar.DAY_OF_YEAR, -1)
            calendarEnd.add(Calendar.DAY_OF_YEAR, -1)
        }
        // Without fine location, the permission dialog appears only when ads are not enabled. With
        // the permission granted, the widget-pin check runs instead.
        if (ContextCompat.checkSelfPermission(
                networkManager.context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (!mainViewModel.isAdEnabled()) {
                PermissionDialog(
                    PermissionType.LOCATION,
                    TaskRunnable(this, 11)
                )
                    .show(childFragmentManager, "TAG")
            }
        } else {
            // The pin check runs unless the stored stamp equals -1.
            if (!(context?.let { getSettingLong(it, "WIDGET_WIFI_LAST") } == (-1).toLong())) {
                var lastShow: Long = context?.let { getSettingLong(it, "WIDGET_WIFI_LAST") } ?: 0
                var currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                var lastInstalledDay: Calendar = Calendar.getInstance()
                lastInstalledDay.setTimeInMillis(lastShow)
                // The stamp is refreshed when the current year is later than the stored one, or
                // when today's day-of-year is at least one greater than the stored one.
                if (Calendar.getInstance().get(Calendar.YEAR) > lastInstalledDay.get(Calendar.YEAR) ||
                    currentDay - lastInstalledDay.get(Calendar.DAY_OF_YEAR) >= 1) {
                    // For example, a stored day-of-year of 120 and today's 121 give a difference
                    // of 1, so the stamp is rewritten and an event is posted; the same day gives
                    // 0, and nothing happens. A stamp from 31 December passes on 1 January through
                    // the year test.
                    context?.let { putSettingLong(it,
                        "WIDGET_WIFI_LAST",
                        Calendar.getInstance().timeInMillis
                    ) }
                    val memoryList = arrayOf(MemoryType.WIFI, MemoryType.CELLULAR)
                    //Get Random one from
                    val memoryType = memoryList.random()
                    // WIFI or CELLULAR, picked at random, is wrapped in OnceHolder and set on the
                    // shared LiveData.
                    mainViewModel.pinWidgetEvent.value = app.util2.OnceHolder(memoryType)
                }
            }
        }

        val wifiEntries = ArrayList<Pair<String, Float>>()
        val speedUploadEntries = ArrayList<Pair<String, Float>>()
        val speedDownloadList = ArrayList<Pair<String, Float>>()
        // toSortedMap orders keys ascending, so bars run from the oldest day to today. Each bar
        // adds that day's mobile value to its Wi-Fi value, and mobile counts as 0 when that day
        // has no mobile entry.
        for ((key, value) in networkManager.wifiBytes.toSortedMap()) {

            val calendarList = Calendar.getInstance()
            calendarList.timeInMillis = key
            // No locale is given, so the default one applies; in an English locale, a key on 5
            // March formats as "05\nMar".
            val simpleDateFormat =
                SimpleDateFormat("dd\nMMM")
            val date =
                simpleDateFormat.format(calendarList.time)
            val barSpeed = (networkManager.mobileBytes[key] ?: 0f) + value

            try {
                wifiEntries.add(Pair(date, barSpeed))
            } catch (e: Exception) {

            }
        }
        if (mainViewModel.isAdEnabled()) {
            // When ads are enabled, eight fixed bars labelled "De\nmo" follow the real ones.
            wifiEntries.add(Pair("De\nmo", 2.2f))
            wifiEntries.add(
                Pair(
                    "De\nmo",
                    1.2f
                )
            )
            wifiEntries.add(
                Pair(
                    "De\nmo",
                    4.0f
                )
            )
            wifiEntries.add(
                Pair(
                    "De\nmo",
                    1.5f
                )
            )
            wifiEntries.add(
                Pair(
                    "De\nmo",
                    2.2f
                )
            )
            wifiEntries.add(
                Pair(
                    "De\nmo",
                    1.2f
                )
            )
            wifiEntries.add(
                Pair(
                    "De\nmo",
                    4.0f
                )
            )
            wifiEntries.add(
                Pair(
                    "De\nmo",
                    1.5f
                )
            )
        }
        // The adapter receives the finished list, so every entry must be added before this point.
        val barAdapter = BarAdapter(wifiEntries)
        binding.networkList.adapter = barAdapter

        if (mainViewModel.isAdEnabled()) {
            // When ads are enabled, four fixed points open each chart, ahead of the real values.
            speedUploadEntries.add(Pair("", 1f))
            speedUploadEntries.add(
                Pair(
                    "",
                    1.3f
                )
            )
            speedUploadEntries.add(
                Pair(
                    "",
                    1.8f
                )
            )
            speedUploadEntries.add(
                Pair(
                    "",
                    1.1f
                )
            )

            speedDownloadList.add(Pair("", 1f))
            speedDownloadList.add(
                Pair(
                    "",
                    1.1f
                )
            )
            speedDownloadList.add(
                Pair(
                    "",
                    0.8f
                )
            )
            speedDownloadList.add(
                Pair(
                    "",
                    1.5f
                )
            )

        }
        // The upload chart gets the daily Wi-Fi totals and the download chart gets the daily
        // mobile totals, both oldest first and after any fixed points.
        for ((_, value) in networkManager.wifiBytes.toSortedMap()) {
            speedUploadEntries.add(Pair("", value))
        }
        for ((_, value) in networkManager.mobileBytes.toSortedMap()) {
            speedDownloadList.add(Pair("", value))

        }


        // A chart and its separator are hidden only when its list is empty, which cannot happen
        // while ads are enabled.
        if (speedDownloadList.isEmpty()) {
            binding.downloadChart.visibility = View.GONE
            binding.divider.visibility = View.GONE
        } else {
            val labelTextColor = ContextCompat.getColor(requireContext(), R.color.colorTextLight)
            binding.downloadChart.labelsColor = labelTextColor
            // Label size is 10 times the system density, truncated to a whole number: a density of
            // 2.75 gives 27.5 and then 27f.
            val textSize =
                (10 * Resources.getSystem().displayMetrics.density).toInt().toFloat()
            binding.downloadChart.labelsSize = textSize
            binding.downloadChart.labelsFormatter = DOWNLOAD_FORMATTER
            binding.downloadChart.animation.duration = 1000
            var colors: IntArray = intArrayOf(
                Color.parseColor("#66285FF6"),
                Color.TRANSPARENT
            )
            binding.downloadChart.gradientFillColors = colors
            // The gradient, label colour, size, formatter and duration are all set before animate,
            // which draws the points.
            binding.downloadChart.animate(speedDownloadList)
        }

        if (speedUploadEntries.isEmpty()) {
            binding.uploadChart.visibility = View.GONE
            binding.view.visibility = View.GONE
        } else {
            val labelTextColor = ContextCompat.getColor(requireContext(), R.color.colorTextLight)
            binding.uploadChart.labelsColor = labelTextColor
            val textSize =
                (10 * Resources.getSystem().displayMetrics.density).toInt().toFloat()
            binding.uploadChart.labelsSize = textSize
            binding.uploadChart.labelsFormatter = UPLOAD_FORMATTER
            binding.uploadChart.animation.duration = 1000
            var colors: IntArray = intArrayOf(
                Color.parseColor("#33285FF6"),
                Color.TRANSPARENT
            )
            binding.uploadChart.gradientFillColors = colors
            binding.uploadChart.animate(speedUploadEntries)
        }


        binding.recommendationView.bind(
            mainViewModel.variant,
            AppSectionState.WIFI_INFO,
            FragmentProgressCallback(this, 3)
        )

        binding.closeButton.setOnClickListener(
            InfoWifiClickListener(
                this,
                1
            )
        )
        binding.signalInfo.backBtn.setOnClickListener(InfoWifiClickListener(this, 1))

        if (mainViewModel.isAdEnabled()) {
            // The action button is hidden when ads are enabled, but its click listener is still
            // attached below.
            binding.actionButton.visibility = View.GONE
        }

        binding.actionButton.setOnClickListener(
            InfoWifiClickListener(
                this,
                2
            )
        )

        adapter = InfoAdapter(infoItems)
        binding.speedList.adapter = adapter

        // The trimmed download speed goes into the row at adapter position 1, but only when that
        // row's holder is attached and its itemView is a TextView. It also goes to the
        // speedometer. A null value shows "0 B/s".
        viewModel.downloadSpeed.observe(viewLifecycleOwner, CallbackObserver(8) {
            val downloadSpeed = (it as String?)?.trim()
            (binding.speedList.findViewHolderForAdapterPosition(1)?.itemView as? TextView)?.apply {

                text = (it as String?)?.trim() ?: "0 B/s"
            }
            binding.speedometer.updateUI(downloadSpeed?:"0 B/s")
        })
        // The same as download, using position 2 and with no speedometer.
        viewModel.uploadSpeed.observe(viewLifecycleOwner, CallbackObserver(8) {
            (binding.speedList.findViewHolderForAdapterPosition(2)?.itemView as? TextView)?.apply {
                text = (it as String?)?.trim() ?: "0 B/s"
            }
        })
        // The speed test's results in the views named for them: ping, download and upload.
        viewModel.rttLiveData.observe(viewLifecycleOwner) { binding.ssidTitle.text = "$it ms" }
        // These are second observers on the same LiveData, so each update reaches both its list
        // row and these title views.
        viewModel.downloadSpeed.observe(viewLifecycleOwner) { binding.titleText.text = it }
        viewModel.uploadSpeed.observe(viewLifecycleOwner) { binding.statusText.text = it }
        // Fills the connection rows once the adapter exists; onResume refreshes them again later.
        refreshInfo()
    }

    /**
     * Builds one "Status" row when offline. When connected it builds the name, IP, status, signal,
     * traffic and Wi-Fi detail rows, then tells the adapter to redraw.
     */
    fun refreshInfo() {
        // Clearing first keeps repeated calls from piling up rows.
        infoItems.clear()
        if (DeviceInfo.isNetworkConnected(requireContext())) {


            infoItems.add(Pair("WAN name", DeviceInfo.getWifiSsid(requireContext())))

            val cm =
                networkManager.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val linkProperties: LinkProperties? =
                cm.getLinkProperties(cm.activeNetwork)
            // The first link address of the active network, IPv4 or IPv6. It is empty when there
            // is no active network or no address.
            val ipAddress: String = linkProperties?.linkAddresses?.firstOrNull()?.address?.hostAddress ?: ""

            infoItems.add(Pair("IP", ipAddress))

            val wifiManager =
                requireContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
            val info = wifiManager.connectionInfo
            var numberOfLevels = 5
            // With five levels, calculateSignalLevel returns a value from 0 to 4.
            var level =
                WifiManager.calculateSignalLevel(info.rssi, numberOfLevels)


            val networkType =
                if (DeviceInfo.isNetworkConnected(requireContext())) "Connected" else "Disconnected"
            var value = "0%"

            // Adding 1 maps levels onto 1 to 5, so level 2 becomes 3 and shows "50%".
            when (level + 1) {
                1 -> value = "0%"
                2 -> value = "30%"
                3 -> value = "50%"
                4 -> value = "75%"
                5 -> value = "100%"
            }


            infoItems.add(Pair("Status", networkType))
            infoItems.add(Pair("Signal", value))
            // Formatted to two decimals in the default locale. For example, 1.5f shows as "1.50GB".
            infoItems.add(Pair("Traffic", "${String.format("%.2f", traffic)}GB"))

            // Frequency in MHz, RSSI in dBm and the BSSID and network id, all as reported by the
            // current WifiInfo.
            infoItems.add(Pair("Frequency", info.frequency.toString()))
            infoItems.add(Pair("RSSI", info.rssi.toString()))
            infoItems.add(Pair("BSSID", info.bssid.toString()))
            infoItems.add(Pair("Network id", info.networkId.toString()))
            // maxSupportedTxLinkSpeedMbps exists from Android 11 (API 30) onward, so the row is
            // only added there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                infoItems.add(
                    Pair(
                        "TX link speed",
                       info.maxSupportedTxLinkSpeedMbps.toString()
                    )
                )
            }
        } else {
            // The offline case shows a single row.
            infoItems.add(Pair("Status", "Disconnected"))
        }

        // Rebinds the whole list after it was rebuilt.
        adapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * The code passed to the click listener on the demo badge.
         */
        const val DEFAULT_CODE = 0
    }

}
