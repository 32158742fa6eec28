/*
 * Keeps a home-screen battery widget refreshing. onUpdate creates a BatteryMonitor holding a
 * BatteryWidgetUpdater for a widget id, calls reregisterReceiver on it, then scheduleUpdate sets a
 * one-shot alarm that sends ACTION_APPWIDGET_UPDATE back to this provider about five seconds
 * later. Because every onUpdate schedules the next alarm, the cycle repeats while any instance of
 * this widget exists and stops once getAppWidgetIds returns none.
 */
package com.utils.antivirustoolkit.widgets

import app.widget.BatteryWidgetUpdater
import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import java.time.Duration
import java.time.ZonedDateTime
import battery.BatteryMonitor

class BatteryTimeWidget : AppWidgetProvider() {
    /**
     * Held per provider instance; set at most once, by the first id that onUpdate loops over.
     */
    private var updater: BatteryMonitor? = null

    companion object {
        val UPDATE_INTERVAL = Duration.ofSeconds(5)
        const val REQUEST_UPDATE = 228039870

        /**
         * With no widgets placed, no alarm is set, which ends the refresh cycle.
         */
        fun scheduleUpdate(context: Context) {
            val widgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, BatteryTimeWidget::class.java))
            if (widgetIds.isNotEmpty()) {
                val updateTime = ZonedDateTime.now().plus(UPDATE_INTERVAL)
                val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, BatteryTimeWidget::class.java))

                val intent = Intent(context, BatteryTimeWidget::class.java)
                    .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)

                // The same request code and intent each time, with FLAG_CANCEL_CURRENT, replace
                // the previous pending intent rather than adding another.
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    REQUEST_UPDATE,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // set is a single, inexact alarm in wall-clock time that may also wake the device,
                // so delivery can come later than five seconds.
                alarmManager.set(AlarmManager.RTC_WAKEUP, updateTime.toInstant().toEpochMilli(), pendingIntent)
            }
        }
    }

    /**
     * Rescheduling here keeps the cycle going for the remaining widgets; if none are left,
     * scheduleUpdate does nothing.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        scheduleUpdate(context)
    }

    override fun onEnabled(context: Context) {}

    override fun onDisabled(context: Context) {}

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            if (updater == null) {
                this.updater = BatteryMonitor(
                    context.applicationContext,
                    BatteryWidgetUpdater(context, appWidgetManager, appWidgetId, 0)
                    )
            }

            updater?.reregisterReceiver()
        }

        scheduleUpdate(context)
    }
}
