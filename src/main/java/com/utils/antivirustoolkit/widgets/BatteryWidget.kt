/*
 * Keeps a second battery widget refreshing through the same cycle as BatteryTimeWidget. onUpdate
 * creates one BatteryMonitor with a BatteryWidgetUpdater and calls reregisterReceiver on it.
 * scheduleUpdate then sets a one-shot alarm that sends ACTION_APPWIDGET_UPDATE back here about
 * five seconds later. The cycle repeats while any instance of this widget exists.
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

class BatteryWidget : AppWidgetProvider() {
    /**
     * Created once per provider instance, using whichever id comes first in appWidgetIds; later
     * ids in the loop only call reregisterReceiver on it.
     */
    private var updater: BatteryMonitor? = null

    companion object {
        val UPDATE_INTERVAL = Duration.ofSeconds(5)
        const val REQUEST_UPDATE = 2010323473

        /**
         * Does nothing when no widgets are placed, so removing the last widget stops the alarms.
         */
        fun scheduleUpdate(context: Context) {
            val widgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, BatteryWidget::class.java))
            if (widgetIds.isNotEmpty()) {
                val updateTime = ZonedDateTime.now().plus(UPDATE_INTERVAL)
                val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, BatteryWidget::class.java))

                val intent = Intent(context, BatteryWidget::class.java)
                    .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)

                // FLAG_CANCEL_CURRENT with a fixed request code makes each call replace the
                // earlier pending intent instead of stacking copies.
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    REQUEST_UPDATE,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // One-shot and inexact, so the next update arrives at least roughly five seconds
                // later and only because onUpdate calls scheduleUpdate again.
                alarmManager.set(AlarmManager.RTC_WAKEUP, updateTime.toInstant().toEpochMilli(), pendingIntent)
            }
        }
    }

    /**
     * Reschedules so the remaining widgets keep updating.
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
                    BatteryWidgetUpdater(context, appWidgetManager, appWidgetId, 1)
                    )
            }

            updater?.reregisterReceiver()
        }

        scheduleUpdate(context)
    }
}
