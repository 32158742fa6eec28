/*
 * Implements many small one-argument callbacks in one class: each instance is fixed to one numeric
 * kind and one target object, and the kind alone chooses what the argument is cast to and what is
 * done to the target. The generic invoke is the single entry point; it casts the argument and
 * forwards to one of four typed handlers: the Boolean invoke, the List invoke, setDialog, or
 * handleSensorEvent. A few kinds are handled inline instead (window insets, tab selection, cursor
 * rows, junk navigation, native ad display). Handlers share no state besides the target, so the
 * kind passed to the constructor must match the target's real type, or the first cast throws
 * ClassCastException.
 */
package app.callbacks

import android.app.Activity
import android.database.Cursor
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.brarora.PredicateAdapter
import kotlin.Pair as BarEntry
import app.data.ResourceHolder
import alerts.AlertDialogBuilder
import dialogs.DialogHolder
import app.dialogs.DialogOwner
import app.dispatch.MultiTaskRunnable
import app.model.JunkType
import app.insets.WindowInsetsHandler
import app.listeners.ListenerHolder
import sensorcalibration.SensorNameMatcher
import app.util.CursorUtils
import app.util.DocumentFileUtils
import app.util2.OnceHolder
import com.google.android.material.tabs.TabLayout
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.junk.JunkFragment
import com.utils.antivirustoolkit.ui.junk.success.JunkSuccessFragment
import com.utils.antivirustoolkit.ui.permissions.PermissionIntroAFragment
import com.utils.antivirustoolkit.ui.permissions.PermissionRequestFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.SensorCalibrationViewModel
import com.utils.antivirustoolkit.ui.sensor_calibration.accelerometer.CalibrationAccelerometerFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.accelerometer.CalibrationAccelerometerViewModel
import com.utils.antivirustoolkit.ui.sensor_calibration.compass.CalibrationCompassFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.compass.CalibrationCompassViewModel
import com.utils.antivirustoolkit.ui.sensor_calibration.gyroscope.CalibrationGyroscopeFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.gyroscope.CalibrationGyroscopeViewModel
import com.utils.antivirustoolkit.ui.sensor_calibration.light.CalibrationLightFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.light.CalibrationLightViewModel
import com.utils.antivirustoolkit.ui.sensor_calibration.pixel_screen.CalibrationPixelFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.pixel_screen.CalibrationPixelViewModel
import com.utils.antivirustoolkit.ui.sensor_calibration.proximity.CalibrationProxomityFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.proximity.CalibrationProxomityViewModel
import com.utils.antivirustoolkit.ui.sensor_calibration.step.CalibrationStepFragment
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// One callback class shared by many call sites: [kind] picks the behaviour, [target] is the object it acts on.
class CallbackLambda(val target: Any, val kind: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * Routes every kind to a handler; a typed handler's own when then picks the target cast, so
     * each kind must be routed to the handler whose branch lists it. Kinds not listed here,
     * including negatives and anything above 28, fall into the sensor handler's last branch.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> invoke(p1 as Boolean)
            1 -> invoke(p1 as Boolean)
            2 -> setDialog(p1 as AlertDialog)
            3 -> {
                // Asks for the union of the system bar and IME masks, so each side gets the
                // largest of those insets; with a 48 px navigation bar and a 300 px open keyboard,
                // bottom becomes 300. Only top and bottom are forwarded.
                val insets=(p1 as WindowInsetsCompat).getInsets(
                    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
                (target as WindowInsetsHandler).applyInsets(
                    insets.top,
                    insets.bottom
                )
            }
            4 -> setDialog(p1 as AlertDialog)
            5 -> setDialog(p1 as AlertDialog)
            6 -> setDialog(p1 as AlertDialog)
            7 -> {
                // The position may arrive as any Number and is truncated to Int; getTabAt returns
                // null for an index outside the tab count, and the safe call then selects nothing.
                val position=(p1 as Number).toInt()
                (target as View).findViewById<TabLayout>(
                    R.id.dialog_tab_layout).getTabAt(position)?.select()
            }

            8 -> setDialog(p1 as AlertDialog)
            9 -> setDialog(p1 as AlertDialog)

            10 -> {
                // Handles one cursor row per call and adds an entry to the target map that links
                // the row's _data path to its _id.
                val cursor=p1 as Cursor
                try {
                    // A row whose _id reads as 0 is skipped, and any exception thrown while
                    // reading or storing the row is caught, so that row is simply left out of the
                    // map.
                    val id=CursorUtils.getLong(cursor, "_id")
                    if (id != 0L) {
                        // A path seen twice keeps the id from the later row, because the map
                        // assignment overwrites.
                        val path=CursorUtils.getString(cursor, "_data")
                        (target as HashMap<String, Long>)[path]=id
                    }
                } catch (e: Exception) {
                }
            }

            11 -> invoke(p1 as Boolean)
            12 -> {
                // The Bundle carries the junk type only as its toString text under the key type.
                val header=Bundle()
                header.putString("type", (p1 as JunkType).toString())
                // The action runs only while the current destination is junkFragment; a second
                // delivery after navigation, or one from another screen, is ignored instead of
                // firing an action that the other destination may not define.
                if ((target as JunkFragment).findNavController().currentDestination?.id == R.id.junkFragment) (target).findNavController().navigate(R.id.action_junkFragment_to_junkDetailsFragment, header)
            }

            13 -> {
                // The payload is cast to the Pair alias, so a null means no ad was delivered;
                // nothing here runs once the view already holds an ad.
                val nativeAd=p1 as BarEntry<*, *>?
                if (!(target as JunkSuccessFragment).binding.nativeAdView.hasNativeAd()) {
                    // With a payload, the container is shown, the ad is bound and any earlier
                    // adError is cleared; without one, the container is hidden.
                    if (!target.binding.nativeAdView.hasNativeAd() && nativeAd != null) {
                        target.binding.adContainer.visibility=View.VISIBLE
                        target.binding.nativeAdView.setNativeAd(nativeAd)
                        target.mainViewModel.adError.value=null
                    } else if (!target.binding.nativeAdView.hasNativeAd()) target.binding.adContainer.visibility=View.GONE
                    // Posted on every pass through this block, whether an ad was bound or the
                    // container was hidden, so observers learn that loading has ended either way.
                    target.mainViewModel.adReadyEvent.value=OnceHolder(true)
                }
            }

            14 -> invoke(p1 as Boolean)
            15 -> invoke(p1 as Boolean)
            // Even kinds 16 to 28 carry a list; the odd kinds between them carry a holder for the
            // sensor handler.
            16 -> invoke(p1 as List<*>?)
            17 -> handleSensorEvent(p1 as OnceHolder<*>)
            18 -> invoke(p1 as List<*>?)
            19 -> handleSensorEvent(p1 as OnceHolder<*>)
            20 -> invoke(p1 as List<*>?)
            21 -> handleSensorEvent(p1 as OnceHolder<*>)
            22 -> invoke(p1 as List<*>?)
            23 -> handleSensorEvent(p1 as OnceHolder<*>)
            24 -> invoke(p1 as List<*>?)
            25 -> handleSensorEvent(p1 as OnceHolder<*>)
            26 -> invoke(p1 as List<*>?)
            27 -> handleSensorEvent(p1 as OnceHolder<*>)
            28 -> invoke(p1 as List<*>?)
            else -> handleSensorEvent(p1 as OnceHolder<*>)
        }
    }

    /**
     * Kind 16 publishes the whole list and turns a null into an empty list. The other kinds
     * publish only the first element, so they need a non-null, non-empty list: null fails the !!
     * and an empty list throws IndexOutOfBoundsException. Kind 28 reaches the else branch.
     */
    fun invoke(p1: List<*>?) {
        when (kind) {
            16 -> (target as SensorCalibrationViewModel).sensorStatus.value=p1 ?: emptyList<Any?>()
            18 -> (target as CalibrationAccelerometerViewModel).progressData.value=p1!!.get(0)
            20 -> (target as CalibrationCompassViewModel).statusData.value=p1!!.get(0)
            22 -> (target as CalibrationGyroscopeViewModel).statusData.value=p1!!.get(0)
            24 -> (target as CalibrationLightViewModel).statusLiveData.value=p1!!.get(0)
            26 -> (target as CalibrationPixelViewModel).statusLiveData.value=p1!!.get(0)
            else -> (target as CalibrationProxomityViewModel).statusLiveData.value=p1!!.get(0)
        }
    }

    /**
     * Kind 0 acts whatever the flag is; the other kinds do something only when the flag is true,
     * and kind 15 reaches the else branch.
     */
    fun invoke(p1: Boolean) {
        when (kind) {
            // The flag is passed into the runnable and is not checked here, so the runnable is
            // posted to the UI thread for both true and false.
            0 -> (target as Activity).runOnUiThread(MultiTaskRunnable(p1, 1))
            // Every entry in pendingDelete is deleted by its path through the task's activity;
            // nothing is removed from the list here, so a second true would try the same paths
            // again.
            1 -> if (p1) for (sourceFile in (target as CopyMoveTask).pendingDelete) DocumentFileUtils.deleteFile(target.activity, sourceFile.path, null)
            11 -> if (p1) (target as NavController).navigate(R.id.antivirusFragment)
            // The fragment's activity must be a MainActivity; a detached fragment, where activity
            // is null, makes the cast fail.
            14 -> if (p1) ((target as PermissionIntroAFragment).activity as MainActivity).requestStoragePermission()
            else -> if (p1) ((target as PermissionRequestFragment).activity as MainActivity).requestStoragePermission()
        }
    }

    /**
     * Stores the built dialog on the target so it can be reached later. Kinds 4 and 5 both write
     * to a DialogOwner, and kind 9 is the only routed kind that reaches the else branch.
     */
    fun setDialog(p1: AlertDialog) {
        when (kind) {
            2 -> (target as DialogHolder).dialog=p1
            4 -> (target as DialogOwner).dialog=p1
            5 -> (target as DialogOwner).dialog=p1
            6 -> (target as ResourceHolder).dialog=p1
            8 -> (target as ListenerHolder).dialog=p1
            else -> (target as AlertDialogBuilder).dialog=p1
        }
    }

    // Each branch records the calibrated sensor, drops it from the pending list, then either runs the
    // follow-up action directly or wraps it (while the first three finish with none left, or every third one).
    fun handleSensorEvent(p1: OnceHolder<*>) {
        // All seven branches follow the same steps and differ only in fragment type and the
        // constants passed to the helpers. Kinds 29 and above, and any kind the generic invoke
        // does not list, land in the step fragment branch.
        when (kind) {
            17 -> {
                // A null from take means there is no sensor to handle, and the whole branch does
                // nothing.
                val sensorModel=p1.take() as SensorModel?
                if (sensorModel != null) {
                    target as CalibrationAccelerometerFragment
                    (target.mainViewModel.adCloseEvent.value as MutableList<SensorModel>?)?.add(sensorModel)
                    (target.mainViewModel.scanState.value as MutableList<SensorModel>?)?.removeIf(PredicateAdapter(2, SensorNameMatcher(sensorModel, 0)))
                    // The adding and removing above happen before the counts are read, so both
                    // counts already include this sensor.
                    val runnable=CalibrationAction(3, target, sensorModel)
                    val calibrated=((target.mainViewModel.adCloseEvent.value as List<*>?)?.size ?: 0)
                    val remaining=((target.mainViewModel.scanState.value as List<*>?)?.size ?: 0)
                    // && binds tighter than ||, so the wrapped path runs when 1 to 3 sensors are
                    // done and none remain, or when the done count is a multiple of 3. With three
                    // pending sensors, the first gives 1 done and 2 remaining, which runs
                    // directly; the second gives 2 and 1, also direct; the third gives 3 and 0,
                    // which is wrapped. A null done list counts as 0, and since 0 % 3 is 0, that
                    // case is wrapped too.
                    if (calibrated in 1..3 && remaining == 0 || calibrated%3 == 0) {
                        // The result is discarded, but requireActivity throws
                        // IllegalStateException for a detached fragment, so the wrapped action is
                        // only built while the fragment is attached.
                        target.requireActivity()
                        // The second CalibrationAction receives the first one as its argument
                        // instead of the sensor, so in this path the first action runs only if the
                        // outer one invokes it.
                        CalibrationAction(
                            4,
                            target,
                            runnable
                        ).invoke()
                    } else runnable.invoke()
                }
            }

            19 -> {
                val sensorModel=p1.take() as SensorModel?
                if (sensorModel != null) {
                    target as CalibrationCompassFragment
                    (target.mainViewModel.adCloseEvent.value as MutableList<SensorModel>?)?.add(sensorModel)
                    (target.mainViewModel.scanState.value as MutableList<SensorModel>?)?.removeIf(PredicateAdapter(3, SensorNameMatcher(sensorModel, 1)))
                    // Same steps as the accelerometer branch, with the compass fragment and its
                    // own constant pair, 5 and 6.
                    val runnable=CalibrationAction(5, target, sensorModel)
                    val calibrated=((target.mainViewModel.adCloseEvent.value as List<*>?)?.size ?: 0)
                    val remaining=((target.mainViewModel.scanState.value as List<*>?)?.size ?: 0)
                    if (calibrated in 1..3 && remaining == 0 || calibrated%3 == 0) {
                        target.requireActivity()
                        CalibrationAction(
                            6,
                            target,
                            runnable
                        ).invoke()
                    } else runnable.invoke()
                }
            }

            21 -> {
                val sensorModel=p1.take() as SensorModel?
                if (sensorModel != null) {
                    target as CalibrationGyroscopeFragment
                    (target.mainViewModel.adCloseEvent.value as MutableList<SensorModel>?)?.add(sensorModel)
                    (target.mainViewModel.scanState.value as MutableList<SensorModel>?)?.removeIf(PredicateAdapter(4, SensorNameMatcher(sensorModel, 2)))
                    // Gyroscope variant of the same flow; the constants 7 and 8 keep each
                    // fragment's actions apart.
                    val runnable=CalibrationAction(7, target, sensorModel)
                    val calibrated=((target.mainViewModel.adCloseEvent.value as List<*>?)?.size ?: 0)
                    val remaining=((target.mainViewModel.scanState.value as List<*>?)?.size ?: 0)
                    if (calibrated in 1..3 && remaining == 0 || calibrated%3 == 0) {
                        target.requireActivity()
                        CalibrationAction(
                            8,
                            target,
                            runnable
                        ).invoke()
                    } else runnable.invoke()
                }
            }

            23 -> {
                val sensorModel=p1.take() as SensorModel?
                if (sensorModel != null) {
                    target as CalibrationLightFragment
                    (target.mainViewModel.adCloseEvent.value as MutableList<SensorModel>?)?.add(sensorModel)
                    (target.mainViewModel.scanState.value as MutableList<SensorModel>?)?.removeIf(PredicateAdapter(5, SensorNameMatcher(sensorModel, 3)))
                    // Light sensor variant; the threshold on the done and remaining counts is the
                    // same in every branch.
                    val runnable=CalibrationAction(9, target, sensorModel)
                    val calibrated=((target.mainViewModel.adCloseEvent.value as List<*>?)?.size ?: 0)
                    val remaining=((target.mainViewModel.scanState.value as List<*>?)?.size ?: 0)
                    if (calibrated in 1..3 && remaining == 0 || calibrated%3 == 0) {
                        target.requireActivity()
                        CalibrationAction(
                            10,
                            target,
                            runnable
                        ).invoke()
                    } else runnable.invoke()
                }
            }

            25 -> {
                val sensorModel=p1.take() as SensorModel?
                if (sensorModel != null) {
                    target as CalibrationPixelFragment
                    (target.mainViewModel.adCloseEvent.value as MutableList<SensorModel>?)?.add(sensorModel)
                    (target.mainViewModel.scanState.value as MutableList<SensorModel>?)?.removeIf(PredicateAdapter(6, SensorNameMatcher(sensorModel, 4)))
                    // Pixel screen variant, using the constant pair 11 and 12.
                    val runnable=CalibrationAction(11, target, sensorModel)
                    val calibrated=((target.mainViewModel.adCloseEvent.value as List<*>?)?.size ?: 0)
                    val remaining=((target.mainViewModel.scanState.value as List<*>?)?.size ?: 0)
                    if (calibrated in 1..3 && remaining == 0 || calibrated%3 == 0) {
                        target.requireActivity()
                        CalibrationAction(
                            12,
                            target,
                            runnable
                        ).invoke()
                    } else runnable.invoke()
                }
            }

            27 -> {
                val sensorModel=p1.take() as SensorModel?
                if (sensorModel != null) {
                    target as CalibrationProxomityFragment
                    (target.mainViewModel.adCloseEvent.value as MutableList<SensorModel>?)?.add(sensorModel)
                    (target.mainViewModel.scanState.value as MutableList<SensorModel>?)?.removeIf(PredicateAdapter(7, SensorNameMatcher(sensorModel, 5)))
                    // Proximity variant, using the constant pair 13 and 14.
                    val runnable=CalibrationAction(13, target, sensorModel)
                    val calibrated=((target.mainViewModel.adCloseEvent.value as List<*>?)?.size ?: 0)
                    val remaining=((target.mainViewModel.scanState.value as List<*>?)?.size ?: 0)
                    if (calibrated in 1..3 && remaining == 0 || calibrated%3 == 0) {
                        target.requireActivity()
                        CalibrationAction(
                            14,
                            target,
                            runnable
                        ).invoke()
                    } else runnable.invoke()
                }
            }

            else -> {
                val sensorModel=p1.take() as SensorModel?
                if (sensorModel != null) {
                    // The step fragment is the fallback target; the cast throws for any other kind
                    // that lands here with a different target.
                    target as CalibrationStepFragment
                    (target.mainViewModel.adCloseEvent.value as MutableList<SensorModel>?)?.add(sensorModel)
                    (target.mainViewModel.scanState.value as MutableList<SensorModel>?)?.removeIf(PredicateAdapter(8, SensorNameMatcher(sensorModel, 6)))
                    // Step variant; the pair 15 and 16 ends the sequence of action constants used
                    // by the branches above.
                    val runnable=CalibrationAction(15, target, sensorModel)
                    val calibrated=((target.mainViewModel.adCloseEvent.value as List<*>?)?.size ?: 0)
                    val remaining=((target.mainViewModel.scanState.value as List<*>?)?.size ?: 0)
                    if (calibrated in 1..3 && remaining == 0 || calibrated%3 == 0) {
                        target.requireActivity()
                        CalibrationAction(
                            16,
                            target,
                            runnable
                        ).invoke()
                    } else runnable.invoke()
                }
            }
        }
    }
}
