/*
 * Takes battery readings as a WidgetUpdater and redraws one home-screen widget through
 * AppWidgetManager. The mode set at construction picks which callback does the work. Mode 0
 * answers only onTimeLeft, using the time-left layout; any other mode answers only onBatteryInfo,
 * using the full readings layout. Both paths build fresh RemoteViews, choose a battery image from
 * the level, and attach a tap intent that opens MainActivity with action BATTERY_INFO. They then
 * push the views to widgetId.
 */
package app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import app.util.AppUtils;

import battery.BatteryInfo;
import battery.WidgetUpdater;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainActivity;

import durations.DurationUtils;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import app.model.AppSectionState;

public final class BatteryWidgetUpdater implements WidgetUpdater {

    public final int mode;
    public final Context context;
    public final AppWidgetManager appWidgetManager;
    public final int widgetId;

    /**
     * The widget id comes before the mode; swapping the two ints silently selects the wrong
     * callback and the wrong widget.
     */
    public BatteryWidgetUpdater(Context context, AppWidgetManager appWidgetManager, int i, int i2) {
        this.mode = i2;
        this.context = context;
        this.appWidgetManager = appWidgetManager;
        this.widgetId = i;
    }

    @Override
    public final void onBatteryInfo(BatteryInfo batteryInfo) {
        switch (this.mode) {
            case 0:
                return;
            default: {
                final Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "context");
                final AppWidgetManager appWidgetManager = this.appWidgetManager;
                Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
                final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_battery);
                // The voltage is divided by 1000; for example, 4180 becomes 4.18 and is formatted
                // with one decimal as 4.2V. String.format uses the default locale, so some locales
                // show a comma.
                final float volts = batteryInfo.voltage / 1000.0f;
                final String format = String.format("%.1f", Arrays.copyOf(new Object[] { volts }, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                final String concat = format.concat("V");
                final int level = batteryInfo.level;
                // The tests run in order and the first match wins, so the overlapping bounds never
                // decide the result. For example, level 10 gets the 10 image and level 35 fails
                // the first two tests and gets the 40 image. Levels above 90, and any negative
                // level, fall through to the 100 image.
                final int icon = (0 <= level && level < 11) ? R.drawable.img_battery_notification_10
                        : (10 <= level && level < 21) ? R.drawable.img_battery_notification_20
                        : (20 <= level && level < 36) ? R.drawable.img_battery_notification_40
                        : (35 <= level && level < 56) ? R.drawable.img_battery_notification_50
                        : (55 <= level && level < 71) ? R.drawable.img_battery_notification_70
                        : (70 <= level && level < 91) ? R.drawable.img_battery_notification_90
                        : R.drawable.img_battery_notification_100;
                // The temperature is rounded to a whole number and followed by the degree Celsius
                // sign.
                remoteViews.setTextViewText(R.id.temperature, AppUtils.roundFloatToInt(batteryInfo.temperature) + "\u2103");
                remoteViews.setTextViewText(R.id.voltage, String.valueOf(concat));
                // The current is shown as received, with no unit conversion.
                remoteViews.setTextViewText(R.id.current, batteryInfo.current + "mAh");
                remoteViews.setTextViewText(R.id.percentage, level + "%");
                remoteViews.setImageViewResource(R.id.progressImageView, icon);
                final Intent intent = new Intent(context, MainActivity.class);
                // reading the constant makes sure the section enum is initialised
                final AppSectionState section = AppSectionState.JUNK;
                intent.setAction("BATTERY_INFO");
                // 67108864 is PendingIntent.FLAG_IMMUTABLE. Both modes use request code 0 and an
                // equal intent, so they resolve to the same PendingIntent.
                remoteViews.setOnClickPendingIntent(R.id.statusTitle, PendingIntent.getActivity(context, 0, intent, 67108864));
                // The widget's whole view is replaced, so every text and image must be set on each
                // call.
                appWidgetManager.updateAppWidget(this.widgetId, remoteViews);
                return;
            }
        }
    }

    @Override
    public final void onTimeLeft(int level, final boolean charging, final Long timeLeft) {
        switch (this.mode) {
            case 0: {
                final Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "context");
                final AppWidgetManager appWidgetManager = this.appWidgetManager;
                Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
                final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_battery_time);
                final int icon = (0 <= level && level < 11) ? R.drawable.img_battery_notification_10
                        : (10 <= level && level < 21) ? R.drawable.img_battery_notification_20
                        : (20 <= level && level < 36) ? R.drawable.img_battery_notification_40
                        : (35 <= level && level < 56) ? R.drawable.img_battery_notification_50
                        : (55 <= level && level < 71) ? R.drawable.img_battery_notification_70
                        : (70 <= level && level < 91) ? R.drawable.img_battery_notification_90
                        : R.drawable.img_battery_notification_100;
                // 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the two views shows.
                remoteViews.setViewVisibility(R.id.chargingView, charging ? 0 : 8);
                remoteViews.setViewVisibility(R.id.dischargingView, !charging ? 0 : 8);
                String text;
                if (timeLeft != null) {
                    final Object[] args = new Object[2];
                    // timeLeft is in milliseconds. For example, 5,400,000 becomes 1 whole hour
                    // plus a minutes component of 30, shown as "1 h 30 m". %01d adds no padding,
                    // so 5 minutes shows as "5 m".
                    final long total = DurationKt.toDuration(timeLeft, DurationUnit.MILLISECONDS);
                    final int initFlag = DurationUtils.INIT_FLAG;
                    final long hours = DurationUtils.inWholeUnits(total, DurationUnit.HOURS);
                    final int minutes = DurationUtils.minutesComponent(total);
                    DurationUtils.secondsComponent(total);
                    DurationUtils.nanosComponent(total);
                    args[0] = hours;
                    args[1] = minutes;
                    text = String.format("%01d h %01d m", Arrays.copyOf(args, 2));
                    Intrinsics.checkNotNullExpressionValue(text, "format(...)");
                } else {
                    // A null timeLeft means no estimate yet, so the widget reads "Time left:
                    // Calculation".
                    text = "Calculation";
                }
                remoteViews.setTextViewText(R.id.time, "Time left: ".concat(text));
                remoteViews.setTextViewText(R.id.percentage, level + "%");
                remoteViews.setImageViewResource(R.id.progressImageView, icon);
                final Intent intent = new Intent(context, MainActivity.class);
                // reading the constant makes sure the section enum is initialised
                final AppSectionState section = AppSectionState.JUNK;
                intent.setAction("BATTERY_INFO");
                remoteViews.setOnClickPendingIntent(R.id.statusTitle, PendingIntent.getActivity(context, 0, intent, 67108864));
                appWidgetManager.updateAppWidget(this.widgetId, remoteViews);
                return;
            }
            default:
                return;
        }
    }
}
