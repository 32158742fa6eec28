package durations

import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * kotlin.time.Duration's accessors for Java callers (app/widget/BatteryWidgetUpdater): Java holds a
 * Duration as the long that kotlin.time.DurationKt.toDuration returns, and cannot call Duration's
 * own members, which are name-mangled.
 */
object DurationUtils {
    const val INIT_FLAG = 0

    /** The duration in whole units of [unit], rounded toward zero. */
    @JvmStatic
    @JvmName("inWholeUnits")
    fun inWholeUnits(duration: Duration, unit: DurationUnit): Long = duration.toLong(unit)

    /** The minutes part (0..59) of the duration split into hours, minutes, seconds, nanoseconds. */
    @JvmStatic
    @JvmName("minutesComponent")
    fun minutesComponent(duration: Duration): Int = duration.toComponents { _, minutes, _, _ -> minutes }

    /** The seconds part (0..59). */
    @JvmStatic
    @JvmName("secondsComponent")
    fun secondsComponent(duration: Duration): Int = duration.toComponents { _, _, seconds, _ -> seconds }

    /** The nanoseconds part (below one second). */
    @JvmStatic
    @JvmName("nanosComponent")
    fun nanosComponent(duration: Duration): Int = duration.toComponents { _, _, _, nanos -> nanos }
}
