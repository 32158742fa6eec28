/*
 * Home-screen widget provider that shows storage use as a percentage, an image band, a coloured
 * status background and free and total text, all taken from the map that
 * LoadingDialog.getStorageInfo returns. For each widget id, onUpdate reads that map, builds one
 * RemoteViews and pushes it, then calls scheduleUpdate. scheduleUpdate sets a one-shot alarm five
 * seconds ahead, and its ACTION_APPWIDGET_UPDATE broadcast with all current ids of this provider
 * leads back into onUpdate. The chain stops once no instance remains.
 */
package com.utils.antivirustoolkit.widgets

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.RemoteViews
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import java.time.Duration
import java.time.ZonedDateTime
import java.util.EnumMap
import app.model.ListItem
import storage.LoadingDialog
import app.model.AppSectionState

class StorageWidget : AppWidgetProvider() {

    override fun onEnabled(context: Context) {}
    override fun onDisabled(context: Context) {}

    /**
     * Re-arms the refresh alarm after removals; no alarm is set once no instance is left.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        scheduleUpdate(context)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetIds.forEach { widgetId ->
            Log.w("ncqwlkbdeju", "updateAppWidget: ")
            val remoteViews = RemoteViews(context.packageName, R.layout.widget_memory)
            val storage: LoadingDialog = LoadingDialog(context)
            // A fresh LoadingDialog and storage map are created for each widget id on every pass.
            val dataMapPair: EnumMap<ListItem, String> = storage.getStorageInfo()
            // The PERCENTAGE text must parse as an integer once "%" is removed, so "45%" gives 45;
            // a missing entry gives 50.
            val percent = (dataMapPair[ListItem.PERCENTAGE]?.replace("%", "")?.toInt() ?: 50).toFloat()
            // FREE and TOTAL are shown exactly as the map holds them, with no unit added here.
            val fRam = dataMapPair[ListItem.FREE]
            val tRam = dataMapPair[ListItem.TOTAL]
            // Ranges are matched in order, so exactly 70 is green and exactly 90 is orange; only a
            // value outside 0..100 reaches the else branch.
            val colorId: Int = when (percent.toInt()) {
                in 0..70 -> R.color.colorStatusGreen
                in 70..90 -> R.color.colorStatusOrange
                in 90..100 -> R.color.colorStatusRed
                else -> R.drawable.img_progress_0
            }
            val colorIdStatus: Int = when (percent.toInt()) {
                in 0..70 -> R.drawable.bg_widget_btn_green
                in 70..90 -> R.drawable.bg_widget_btn_orange
                in 90..100 -> R.drawable.bg_widget_btn_red
                else -> R.drawable.img_progress_0
            }

            // Ten-step image: 45 picks img_progress_50, and the default 50 also picks
            // img_progress_50.
            val imageResId = when (percent.toInt()) {
                in 0..10 -> R.drawable.img_progress_10
                in 11..20 -> R.drawable.img_progress_20
                in 21..30 -> R.drawable.img_progress_30
                in 31..40 -> R.drawable.img_progress_40
                in 41..50 -> R.drawable.img_progress_50
                in 51..60 -> R.drawable.img_progress_60
                in 61..70 -> R.drawable.img_progress_70
                in 71..80 -> R.drawable.img_progress_80
                in 81..90 -> R.drawable.img_progress_90
                in 91..100 -> R.drawable.img_progress_100
                else -> R.drawable.img_progress_0
            }

            remoteViews.setImageViewResource(R.id.progressImageView, imageResId)
            remoteViews.setTextViewText(R.id.percentage, "${percent.toInt()}%")
            remoteViews.setTextColor(R.id.freeStorage, context.getColor(colorId))

            remoteViews.setTextViewText(R.id.freeStorage, "Free: $fRam")
            remoteViews.setTextViewText(R.id.totalStorage, "Total: $tRam")

            val intent3 = Intent(context, MainActivity::class.java)
            val section = AppSectionState.JUNK
            // Tapping the status title opens MainActivity with DEVICE_MEMORY, the same action the
            // RAM widget sends.
            intent3.action = "DEVICE_MEMORY"
            val cpuIntent = PendingIntent.getActivity(
                context, 0, intent3,
                PendingIntent.FLAG_IMMUTABLE
            )
            remoteViews.setInt(
                R.id.statusTitle,
                "setBackgroundResource",
                colorIdStatus
            )
            remoteViews.setOnClickPendingIntent(R.id.statusTitle, cpuIntent)
            appWidgetManager.updateAppWidget(widgetId, remoteViews)
        }
        // Called once after all ids are drawn, so a single alarm refreshes every instance.
        scheduleUpdate(context)
    }

    companion object {
        @JvmField
        val updateInterval: Duration = Duration.ofSeconds(5)


        @JvmStatic
        fun scheduleUpdate(context: Context) {
            val appWidgetManager = AppWidgetManager.getInstance(context)

            // An empty id list means no instance is placed, and returning here ends the refresh
            // chain.
            if (appWidgetManager.getAppWidgetIds(ComponentName(context, StorageWidget::class.java)).isEmpty()) {
                return
            }

            val nextUpdateTime = ZonedDateTime.now().plus(updateInterval)
            // AppWidgetProvider hands EXTRA_APPWIDGET_IDS from this broadcast to onUpdate as
            // appWidgetIds.
            val intent = Intent(context, StorageWidget::class.java)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_IDS,
                    appWidgetManager.getAppWidgetIds(ComponentName(context, StorageWidget::class.java))
                )

            // A request code distinct from the CPU and RAM providers, with FLAG_CANCEL_CURRENT,
            // replaces only this provider's pending broadcast. The system may defer an alarm set
            // with set().
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                636494847,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            (context.getSystemService(
                Context.ALARM_SERVICE
            ) as AlarmManager).set(
                AlarmManager.RTC_WAKEUP,
                nextUpdateTime.toInstant().toEpochMilli(),
                pendingIntent
            )
        }

    }


}
