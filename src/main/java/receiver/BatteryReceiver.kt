package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Build
import battery.BatteryInfo
import battery.BatteryMonitor
import kotlin.math.abs

/**
 * The ACTION_BATTERY_CHANGED receiver of a BatteryMonitor (kind 1, the only kind): turns each
 * battery intent into a BatteryInfo and a time-left estimate for the monitor's listener.
 */
class BatteryReceiver(private val monitor: BatteryMonitor, private val kind: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null || intent.action != Intent.ACTION_BATTERY_CHANGED) return
        val ctx = context ?: monitor.context
        val rawLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        val level = if (scale > 0 && rawLevel >= 0) rawLevel * 100 / scale else rawLevel
        // EXTRA_TEMPERATURE is in tenths of a degree
        val temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f
        val voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        val charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        val manager = ctx.getSystemService(Context.BATTERY_SERVICE) as BatteryManager?
        // CURRENT_NOW is in microamperes
        val currentNow = manager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW) ?: 0
        val current = if (currentNow == Int.MIN_VALUE) 0 else currentNow / 1000
        val total = try {
            BatteryMonitor.getBatteryCapacity(ctx)
        } catch (e: Exception) {
            0
        }
        val left = total * level.coerceAtLeast(0) / 100
        val health = when (intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN)) {
            BatteryManager.BATTERY_HEALTH_GOOD -> "Good"
            BatteryManager.BATTERY_HEALTH_OVERHEAT -> "Overheat"
            BatteryManager.BATTERY_HEALTH_DEAD -> "Dead"
            BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "Over voltage"
            BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> "Failure"
            BatteryManager.BATTERY_HEALTH_COLD -> "Cold"
            else -> "Unknown"
        }
        monitor.listener.onBatteryInfo(
            BatteryInfo(level, temperature, voltage, current, total, left, health, abs(current))
        )

        // Time left: to full while charging (the system's estimate from API 28), to empty from
        // the charge left and the current drawn.
        val timeLeft: Long? = if (charging) {
            if (Build.VERSION.SDK_INT >= 28) {
                manager?.computeChargeTimeRemaining()?.takeIf { it >= 0 }
            } else null
        } else {
            if (current != 0 && left > 0) (left * 3_600_000L) / abs(current) else null
        }
        monitor.listener.onTimeLeft(level, charging, timeLeft)
    }
}
