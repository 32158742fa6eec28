/*
 * Home-screen widget provider that shows per-core CPU frequency load as progress bars, plus an
 * averaged percentage with a matching image, text colour and status background. Each onUpdate
 * reads the kernel's sysfs cpufreq files for every core, fills one RemoteViews per widget id and
 * pushes it, then calls scheduleUpdate. scheduleUpdate sets a one-shot RTC_WAKEUP alarm one
 * updateInterval ahead. The alarm's ACTION_APPWIDGET_UPDATE broadcast carries all current ids of
 * this provider, so the framework calls onUpdate again, and the cycle continues while any instance
 * exists. No state is kept between passes; every pass rereads the files.
 */
package com.utils.antivirustoolkit.widgets

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import filters.LocalCpuFilter
import hardware.CpuInfo
import app.model.AppSectionState
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration
import java.time.ZonedDateTime

class CpuAppWidget : AppWidgetProvider() {

    override fun onEnabled(context: Context) {}
    override fun onDisabled(context: Context) {}

    /**
     * Re-arms the refresh alarm after instances are removed; scheduleUpdate returns without
     * setting an alarm once no instance of this provider is left.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        scheduleUpdate(context)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetIds.forEach { widgetId ->
            val remoteViews = RemoteViews(context.packageName, R.layout.widget_cpu)
            // The core count is the number of entries in the cpu directory that LocalCpuFilter
            // accepts. Any exception, including the NullPointerException when listFiles returns
            // null for an unreadable directory, falls back to one core.
            val numCores = try {
                File("/sys/devices/system/cpu/").listFiles(LocalCpuFilter()).size
            } catch (e: Exception) {
                1
            }

            var totalProgress = 0
            for (i in 0 until numCores) {
                // Current frequency in kHz as the kernel reports it. A missing or unparsable file
                // is logged and counted as 0, which gives that core an empty bar.
                val cpuCurFreq = try {
                    val file = RandomAccessFile("/sys/devices/system/cpu/cpu$i/cpufreq/scaling_cur_freq", "r")
                    try {
                        file.readLine()!!.toInt()
                    } finally {
                        file.close()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    0
                }
                val cpuCurProgress = cpuCurFreq / 10
                // (-1, -1) if either frequency file can't be read
                val cpuFreqRange = try {
                    val cpuMinProgress =
                        RandomAccessFile("/sys/devices/system/cpu/cpu$i/cpufreq/cpuinfo_min_freq", "r").use {
                            it.readLine().toLong() / 1000
                        }
                    val cpuMaxProgress =
                        RandomAccessFile("/sys/devices/system/cpu/cpu$i/cpufreq/cpuinfo_max_freq", "r").use {
                            it.readLine().toLong() / 1000
                        }
                    Pair(cpuMinProgress, cpuMaxProgress)
                } catch (e: Exception) {
                    Pair(-1L, -1L)
                }

                // cur / 10 divided by max / 1000 equals cur * 100 / max, the current frequency as
                // a percentage of the core's maximum: cur 1800000 and max 2400000 give 180000 /
                // 2400 = 75. Both steps use integer division and truncate.
                val progress: Int =
                    (cpuCurProgress.toLong() / cpuFreqRange.second).toInt()
                totalProgress += progress
                // This shadows the app widget id only inside this loop, so updateAppWidget below
                // still gets the outer id. Core i goes to bar i+1; index 0, and any index above 7,
                // write to cpu1.
                val widgetId = when (i) {
                    1 -> R.id.cpu2
                    2 -> R.id.cpu3
                    3 -> R.id.cpu4
                    4 -> R.id.cpu5
                    5 -> R.id.cpu6
                    6 -> R.id.cpu7
                    7 -> R.id.cpu8
                    else -> R.id.cpu1
                }
                remoteViews.setProgressBar(widgetId, 100, progress, false)
                // Per-bar tinting needs API 31 (S); on older releases the bars keep the layout's
                // colour. Ranges are tested in order, so 70 through 90 is orange, 91 through 100
                // is red, and everything else, including values above 100, is green.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    remoteViews.setProgressTintList(
                        widgetId,
                        ColorStateList.valueOf(
                            context.getColor(
                                when (progress) {
                                    in 70..90 -> R.color.colorStatusOrange
                                    in 90..100 -> R.color.colorStatusRed
                                    else -> R.color.colorStatusGreen
                                }
                            )
                        )
                    )
                }
            }

            // Bars 5 to 8 are hidden when CpuInfo.coreCount() reports fewer cores; bars 1 to 4
            // always stay visible.
            if (CpuInfo.coreCount() < 8) {
                remoteViews.setViewVisibility(R.id.cpuC8, View.GONE)
            }
            if (CpuInfo.coreCount() < 7) {
                remoteViews.setViewVisibility(R.id.cpuC7, View.GONE)
            }
            if (CpuInfo.coreCount() < 6) {
                remoteViews.setViewVisibility(R.id.cpuC6, View.GONE)
            }
            if (CpuInfo.coreCount() < 5) {
                remoteViews.setViewVisibility(R.id.cpuC5, View.GONE)
            }

            // Average of the per-core percentages, divided by CpuInfo.coreCount() with integer
            // division: bars of 75, 60, 40 and 30 on 4 cores give 205 / 4 = 51.
            val currentProgress = totalProgress / CpuInfo.coreCount()
            // Ten-step image chosen from the average: 51 picks img_progress_60, and anything
            // outside 0..100 shows img_progress_0.
            val imageResId = when (currentProgress) {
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
            // Overlapping ranges resolve to the first match, so exactly 70 stays green and exactly
            // 90 is orange.
            val colorId = when (currentProgress) {
                in 0..70 -> R.color.colorStatusGreen
                in 70..90 -> R.color.colorStatusOrange
                in 90..100 -> R.color.colorStatusRed
                else -> R.color.colorStatusGreen
            }
            // The status background uses the same bands; outside 0..100 the chosen progress image
            // is set as the background.
            val colorIdStatus = when (currentProgress) {
                in 0..70 -> R.drawable.bg_widget_btn_green
                in 70..90 -> R.drawable.bg_widget_btn_orange
                in 90..100 -> R.drawable.bg_widget_btn_red
                else -> imageResId
            }

            remoteViews.setImageViewResource(R.id.progressImageView, imageResId)
            remoteViews.setTextViewText(R.id.percentage, "$currentProgress%")
            remoteViews.setTextColor(R.id.freeRam, context.getColor(colorId))
            // Tapping the status title opens MainActivity with action DEVICE_INFO through an
            // immutable PendingIntent with request code 0.
            val intent3 = Intent(context, MainActivity::class.java)
            val section = AppSectionState.JUNK
            intent3.action = "DEVICE_INFO"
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
        // Runs once per onUpdate, after all ids are drawn, so a single alarm drives the next
        // refresh for every instance.
        scheduleUpdate(context)
    }

    companion object {
        /**
         * One second between refreshes. Each alarm fires once, and onUpdate sets the next one.
         */
        @JvmField
        val updateInterval: Duration = Duration.ofSeconds(1)


        @JvmStatic
        fun scheduleUpdate(context: Context) {
            val appWidgetManager = AppWidgetManager.getInstance(context)

            // With no placed instance there is nothing to refresh, and returning here ends the
            // alarm chain.
            if (appWidgetManager.getAppWidgetIds(ComponentName(context, CpuAppWidget::class.java)).isEmpty()) {
                return
            }

            val nextUpdateTime = ZonedDateTime.now().plus(updateInterval)
            // AppWidgetProvider turns this broadcast back into onUpdate, passing the
            // EXTRA_APPWIDGET_IDS list as appWidgetIds.
            val intent = Intent(context, CpuAppWidget::class.java)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_IDS,
                    appWidgetManager.getAppWidgetIds(ComponentName(context, CpuAppWidget::class.java))
                )

            // The fixed request code, together with FLAG_CANCEL_CURRENT, means a matching pending
            // broadcast is cancelled and replaced, so repeated scheduling does not stack alarms.
            // The system may defer or batch an alarm set with set(), and RTC_WAKEUP wakes the
            // device when it fires.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                -1604628579,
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
