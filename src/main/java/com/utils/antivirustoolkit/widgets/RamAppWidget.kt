/*
 * Home-screen widget provider that shows used RAM as a percentage, an image band, a coloured
 * status background and free and total amounts in GB. For each widget id, onUpdate reads
 * ActivityManager.getMemoryInfo, builds one RemoteViews and pushes it, then calls scheduleUpdate.
 * scheduleUpdate sets a one-shot alarm five seconds ahead, and its ACTION_APPWIDGET_UPDATE
 * broadcast, carrying all current ids of this provider, leads back into onUpdate. The chain stops
 * once no instance remains.
 */
package com.utils.antivirustoolkit.widgets

import android.app.ActivityManager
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
import app.model.AppSectionState
import java.time.Duration
import java.time.ZonedDateTime
import kotlin.math.roundToInt

class RamAppWidget : AppWidgetProvider() {

    override fun onEnabled(context: Context) {}
    override fun onDisabled(context: Context) {}

    /**
     * Re-arms the refresh alarm after removals; scheduleUpdate sets no alarm once no instance of
     * this provider is left.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        scheduleUpdate(context)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetIds.forEach { widgetId ->
            Log.w("ncqwlkbdeju", "updateAppWidget: ")
            val remoteViews = RemoteViews(context.packageName, R.layout.widget_ram)
            val appLog = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            appLog.getMemoryInfo(memoryInfo)
            // Bytes are divided by 1024³ and formatted with two decimals in the default locale, so
            // 2147483648 available bytes become "2.00", or "2,00" where the locale uses a decimal
            // comma.
            val fRam = "%.2f".format(memoryInfo.availMem.toDouble() / 1073741824)
            val tRam = "%.2f".format(memoryInfo.totalMem / 1073741824.0)

            val avl = memoryInfo.availMem
            val total = memoryInfo.totalMem
            // Used share is 100 minus the free share, rounded to the nearest integer: 3 GB free of
            // 8 GB gives 100 - 37.5 = 62.5, which rounds to 63.
            val percent = (100.0 - avl * 100.0 / total).roundToInt()

            // Ranges are matched in order, so exactly 70 is green and exactly 90 is orange; only a
            // value outside 0..100 reaches the else branch.
            val colorId: Int = when (percent) {
                in 0..70 -> R.color.colorStatusGreen
                in 70..90 -> R.color.colorStatusOrange
                in 90..100 -> R.color.colorStatusRed
                else -> R.drawable.img_progress_0
            }
            val colorIdStatus: Int = when (percent) {
                in 0..70 -> R.drawable.bg_widget_btn_green
                in 70..90 -> R.drawable.bg_widget_btn_orange
                in 90..100 -> R.drawable.bg_widget_btn_red
                else -> R.drawable.img_progress_0
            }

            // Ten-step image: 63 picks img_progress_70, and 0 through 10 all pick img_progress_10.
            val imageResId = when (percent) {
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
            remoteViews.setTextViewText(R.id.percentage, percent.toString() + "%")
            remoteViews.setTextColor(R.id.freeRam, context.getColor(colorId))

            remoteViews.setTextViewText(R.id.freeRam, "Free: $fRam GB")
            remoteViews.setTextViewText(R.id.totalRam, "Total: $tRam GB")

            // Tapping the status title opens MainActivity with action DEVICE_MEMORY through an
            // immutable PendingIntent with request code 0.
            val intent3 = Intent(context, MainActivity::class.java)
            val section = AppSectionState.JUNK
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
        // Called once after every id is drawn, so one alarm refreshes all instances together.
        scheduleUpdate(context)
    }

    companion object {
        /**
         * Five seconds between refreshes. Each alarm fires once, and onUpdate sets the next one.
         */
        @JvmField
        val updateInterval: Duration = Duration.ofSeconds(5)


        @JvmStatic
        fun scheduleUpdate(context: Context) {
            val appWidgetManager = AppWidgetManager.getInstance(context)

            // An empty id list ends the refresh chain.
            if (appWidgetManager.getAppWidgetIds(ComponentName(context, RamAppWidget::class.java)).isEmpty()) {
                return
            }

            val nextUpdateTime = ZonedDateTime.now().plus(updateInterval)
            // AppWidgetProvider hands EXTRA_APPWIDGET_IDS from this broadcast to onUpdate as
            // appWidgetIds.
            val intent = Intent(context, RamAppWidget::class.java)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_IDS,
                    appWidgetManager.getAppWidgetIds(ComponentName(context, RamAppWidget::class.java))
                )

            // A request code distinct from the other widget providers, with FLAG_CANCEL_CURRENT,
            // replaces only this provider's pending broadcast, so rescheduling keeps a single
            // alarm for it.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                -1206780441,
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
