/*
 * A home-screen widget that shows Wi-Fi signal strength, connection status, total traffic and
 * download and upload rates, refreshed about every five seconds. onUpdate fills each widget's
 * RemoteViews from WifiManager and TrafficStats, then calls scheduleNextUpdate. It keeps the
 * previous traffic sample in WifiTrafficState between updates. scheduleNextUpdate sets a one-shot
 * alarm that sends ACTION_APPWIDGET_UPDATE back to this provider, so each update schedules the
 * next. When no widget ids remain, no alarm is set and the cycle stops.
 */
package com.utils.antivirustoolkit.widgets

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.TrafficStats
import android.net.wifi.WifiManager
import android.os.SystemClock
import android.util.Log
import android.widget.RemoteViews
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import java.time.Duration
import java.time.ZonedDateTime
import app.prefs.DeviceInfo
import app.model.AppSectionState

class WifiWidget : AppWidgetProvider() {
	override fun onUpdate(
		context: Context,
		appWidgetManager: AppWidgetManager,
		appWidgetIds: IntArray
	) {
		for (appWidgetId in appWidgetIds) {
			Log.w("ncqwlkbdeju", "updateAppWidget: ")
			val views = RemoteViews(
				context.packageName,
				R.layout.widget_traffic
			)
			val wifiManager =
				context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
			// calculateSignalLevel with 5 levels returns 0 to 4, and the +1 shifts that to 1 to 5.
			// Level 1 falls to the else branch as 0%; a raw level of 2 becomes 3 and shows "50%".
			val level =
				WifiManager.calculateSignalLevel(wifiManager.connectionInfo.rssi, 5) + 1
			val isOnline =
				if (DeviceInfo.isNetworkConnected(context.applicationContext)) "Connected" else "Disconnected"
			val signalStrength =
				when (level) {
					2 -> "30%"
					3 -> "50%"
					4 -> "75%"
					5 -> "100%"
					else -> "0%"
				}
			views.setTextViewText(R.id.signal, "Signal: $signalStrength")
			// totalGigabytes is only assigned further down, so this shows the total from the previous
			// update (0.0 on the first one).
			views.setTextViewText(R.id.usage, "Usage: " + String.format("%.1f", WifiTrafficState.totalGigabytes) + "Gb")
			views.setTextViewText(R.id.status, isOnline)
			val rxBytes = TrafficStats.getTotalRxBytes()
			val txBytes = TrafficStats.getTotalTxBytes()
			// elapsedRealtime also counts time spent asleep, so the interval stays right across
			// device sleep between alarms.
			val seconds = (SystemClock.elapsedRealtime() - WifiTrafficState.lastSampleTime) / 1000.0
			// The WifiTrafficState fields outlive a single update. Zero means there is no earlier
			// sample, so the first update leaves the speeds unchanged. Bytes become MiB, /0.125
			// multiplies by 8 to give megabits, and the seconds since the last sample give the rate.
			// For example, 5 MiB received in 5 seconds gives 8.0.
			if (WifiTrafficState.lastRxBytes != 0L) {
				WifiTrafficState.downloadSpeed =
					(((rxBytes - WifiTrafficState.lastRxBytes) / 1024.0) / 1024 / 0.125) / seconds
			}
			if (WifiTrafficState.lastTxBytes != 0L) {
				WifiTrafficState.uploadSpeed = (((txBytes - WifiTrafficState.lastTxBytes) / 1024.0) / 1024 / 0.125) / seconds
			}
			// TrafficStats totals cover all interfaces since boot, not only Wi-Fi, and are shown
			// here in GiB.
			WifiTrafficState.totalGigabytes =
				(rxBytes + txBytes) / 1024f / 1024f / 1024f
			// The sample is saved only after the last id, so every widget in one pass measures
			// against the same earlier sample. Saving it inside the loop would give later widgets
			// near-zero intervals.
			if (appWidgetId == appWidgetIds.last()) {
				WifiTrafficState.lastRxBytes = rxBytes
				WifiTrafficState.lastTxBytes = txBytes
				WifiTrafficState.lastSampleTime = SystemClock.elapsedRealtime()
			}
			views.setTextViewText(R.id.speedDownload, String.format("%.1f", WifiTrafficState.downloadSpeed))
			views.setTextViewText(R.id.speedUpload, String.format("%.1f", WifiTrafficState.uploadSpeed))
			val startIntent = Intent(context, MainActivity::class.java)
			val section = AppSectionState.JUNK
			startIntent.action = "WIFI_INFO"
			// Every widget shares this single PendingIntent, so tapping any widget's status title
			// opens MainActivity with action "WIFI_INFO".
			val startPendingIntent = PendingIntent.getActivity(
				context, 0,
				startIntent, PendingIntent.FLAG_IMMUTABLE
			)
			views.setOnClickPendingIntent(R.id.statusTitle, startPendingIntent)
			appWidgetManager.updateAppWidget(appWidgetId, views)
		}
		scheduleNextUpdate(context)
	}

	override fun onEnabled(context: Context) {
		// Enter relevant functionality for when the first widget is created
	}

	override fun onDisabled(context: Context) {
		// Enter relevant functionality for when the last widget is disabled
	}

	override fun onDeleted(context: Context, appWidgetIds: IntArray) {
		// Rescheduling here rebuilds the alarm with the remaining ids, or sets none once the last
		// widget is removed.
		scheduleNextUpdate(context)
	}

	companion object {
		val UPDATE_INTERVAL: Duration = Duration.ofSeconds(5)
		fun scheduleNextUpdate(context: Context) {
			val component =
				ComponentName(context, WifiWidget::class.java)
			if (AppWidgetManager.getInstance(context).getAppWidgetIds(component).isNotEmpty()) {
				val nextUpdate = ZonedDateTime.now().plus(UPDATE_INTERVAL)
				val appWidgetIds =
					AppWidgetManager.getInstance(context).getAppWidgetIds(component)
				val updateBroadcast = Intent(context, WifiWidget::class.java)
					.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
					.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
				// The fixed request code together with FLAG_CANCEL_CURRENT replaces any earlier
				// update intent, so only one pending alarm exists at a time.
				val pendingIntent = PendingIntent.getBroadcast(
					context, 556444249,
					updateBroadcast,
					PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
				)
				val alarmManager =
					context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
				// RTC_WAKEUP can wake the device, and the system may deliver a set() alarm later
				// than asked.
				alarmManager.set(
					AlarmManager.RTC_WAKEUP,
					nextUpdate.toInstant().toEpochMilli(),
					pendingIntent
				)
			}
		}
	}
}
