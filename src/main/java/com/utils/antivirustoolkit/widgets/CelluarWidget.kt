/*
 * Shows mobile data status, total traffic and speeds in a widget, and refreshes itself about every
 * five seconds. Each onUpdate checks whether the mobile network is connected, then reads the total
 * mobile bytes from TrafficStats. Speeds come from the byte change against the sample kept in
 * c_2's last* fields. Only the last widget id writes a new sample, and an alarm from
 * scheduleUpdate triggers the next onUpdate, so each sample spans one cycle.
 */
package com.utils.antivirustoolkit.widgets

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.TrafficStats
import android.os.SystemClock
import android.widget.RemoteViews
import com.bumptech.glide.c_2
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import java.time.Duration
import java.time.ZonedDateTime
import app.model.AppSectionState

class CelluarWidget : AppWidgetProvider() {

    companion object {
        val UPDATE_INTERVAL = Duration.ofSeconds(5)
        const val REQUEST_UPDATE = 666037640

        /**
         * Sets no alarm when no widgets are placed, which is what ends the refresh cycle.
         */
        fun scheduleUpdate(context: Context) {
            val widgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, CelluarWidget::class.java))
            if (widgetIds.isNotEmpty()) {
                val updateTime = ZonedDateTime.now().plus(UPDATE_INTERVAL)
                val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, CelluarWidget::class.java))

                val intent = Intent(context, CelluarWidget::class.java)
                    .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)

                // The fixed request code and FLAG_CANCEL_CURRENT make each new pending intent
                // replace the last.
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    REQUEST_UPDATE,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // An inexact one-shot wake-up alarm, so the actual gap can exceed UPDATE_INTERVAL.
                alarmManager.set(AlarmManager.RTC_WAKEUP, updateTime.toInstant().toEpochMilli(), pendingIntent)
            }
        }
    }

    /**
     * Keeps the remaining widgets refreshing after one is removed.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        scheduleUpdate(context)
    }

    override fun onEnabled(context: Context) {}

    override fun onDisabled(context: Context) {}

    /**
     * Every id in appWidgetIds gets its own RemoteViews, but all of them show the same figures.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            val views = RemoteViews(
                context.packageName,
                R.layout.widget_traffic_cell
            )

            val cm = context.applicationContext.getSystemService(java.lang.String.valueOf("connectivity")) as ConnectivityManager
            // A null result counts as disconnected, the same as a network that is present but not
            // connected.
            val activeNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
            val netConnected = activeNetwork != null && activeNetwork.isConnected
            val statusConnected = if (netConnected) "Connected" else "Disconnected"
            // Formats the total from the previous run, because c_2.totalGigabytes is only updated
            // further down. For example, 2.34 becomes "2.3" in the default locale.
            val usageDataFormatted = String.format("%.1f", c_2.totalGigabytes)

            views.setTextViewText(R.id.usage, "Usage: " + usageDataFormatted + "Gb")
            views.setTextViewText(R.id.status, statusConnected)

            val rxBytes = TrafficStats.getMobileRxBytes()
            val txBytes = TrafficStats.getMobileTxBytes()

            // Elapsed time since the stored sample, in seconds; elapsedRealtime keeps counting
            // through sleep and ignores wall-clock changes.
            val seconds = (SystemClock.elapsedRealtime() - c_2.lastSampleTime) / 1000.0
            var speed: Double
            // Zero means no earlier sample, so the first run leaves c_2.downloadSpeed unchanged.
            if (c_2.lastRxBytes != 0L) {
                speed = c_2.lastRxBytes.toDouble()
                speed = rxBytes - speed
                // A delta of 3,145,728 bytes is 3 MiB, /0.125 (×8) gives 24 megabits, and over
                // 5 seconds that is 4.8 a second.
                speed /= 1024L
                speed /= 1024L
                c_2.downloadSpeed = speed / 0.125 / seconds
            }

            // Upload speed uses the same units and zero check as the download calculation above.
            if (c_2.lastTxBytes != 0L) {
                speed = c_2.lastTxBytes.toDouble()
                speed = txBytes - speed
                speed /= 1024L
                speed /= 1024L
                c_2.uploadSpeed = speed / 0.125 / seconds
            }

            // Total bytes since boot in GiB, for example 2,684,354,560 bytes gives 2.5. It is
            // shown only on the next run.
            c_2.totalGigabytes = (rxBytes + txBytes) / 1024f / 1024f / 1024f
            // Only the last id stores the new sample, so earlier ids in the same loop measure
            // against the same previous sample.
            if (appWidgetId == appWidgetIds.last()) {
                c_2.lastRxBytes = rxBytes
                c_2.lastTxBytes = txBytes
                c_2.lastSampleTime = SystemClock.elapsedRealtime()
            }

            views.setTextViewText(R.id.speedDownload, String.format("%.1f", c_2.downloadSpeed))
            views.setTextViewText(R.id.speedUpload, String.format("%.1f", c_2.uploadSpeed))

            // Tapping the status title opens MainActivity with the action "WIFI_INFO".
            val intent = Intent(context, MainActivity::class.java)
            val screen = AppSectionState.JUNK
            intent.action = "WIFI_INFO"
            views.setOnClickPendingIntent(
                R.id.statusTitle, PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            )

            appWidgetManager.updateAppWidget(appWidgetId, views)
        }

        // Schedules the next run, which keeps the speed samples about five seconds apart.
        scheduleUpdate(context)
    }
}
