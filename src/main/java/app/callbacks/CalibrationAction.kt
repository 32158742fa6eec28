/*
 * Runs one of many unrelated actions from a single no-argument callback object, chosen by the
 * integer kind fixed at construction, with target and payload cast to whatever that kind expects.
 * invoke sends kinds 0 to 18 to runAction and returns Unit, while kind 22 builds a name-to-index
 * map from a serial descriptor for JSON decoding. runAction posts a callback to the UI thread,
 * opens the folder picker, starts a copy job for selected files, and gives each of eight
 * calibration fragments two kinds: one routes after a sensor check, the other shows an
 * interstitial ad. A target or payload of the wrong type for its kind fails with
 * ClassCastException when invoked.
 */
package app.callbacks

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import app.copy.CopyJob
// Kind 2's picker callback, not the AsyncTask of this package: it starts that task for the chosen folder.
import app.copy.CopyToFolder as CopyMoveTask
import java.util.Objects
import app.filebrowser.FileListAdapter
import app.util.FileHelpers
import kotlinx.serialization.json.JsonNames as AlternativeNames
import kotlinx.serialization.json.Json as SerialContext
import app.prompt.AppPrefs
import app.prompt.getAppPrefs
import app.filemanager.details.AdCallback
import kotlinx.serialization.descriptors.SerialDescriptor as TypeDescriptor
import kotlinx.serialization.descriptors.SerialKind as TypeKind
import com.bumptech.glide.e_2
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.sensor_calibration.accelerometer.CalibrationAccelerometerFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.compass.CalibrationCompassFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.gyroscope.CalibrationGyroscopeFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.light.CalibrationLightFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.pixel_screen.CalibrationPixelFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.proximity.CalibrationProxomityFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.step.CalibrationStepFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.touch_screen.CalibrationTouchScreenFragment
import java.util.Locale
import kotlin.jvm.internal.Lambda

// Shared no-argument callback; [kind] selects which action runs.
class CalibrationAction(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * The return value depends on kind alone: Unit for the action kinds, a map for kind 22, and
     * the final branch for any higher kind, so callers of the descriptor kinds must cast the
     * result.
     */
    override fun invoke(): Any? {
        when (kind) {
            in 0..18 -> {
                runAction()
                return Unit
            }

            // Kinds 19 to 21 (a serializer cache entry and two enum descriptors built from
            // kotlinx.serialization internals) are left out: no caller constructs them.

            22 -> {
                // Kind 22 needs target to be a serial descriptor and payload the Json instance
                // whose configuration decides case handling.
                val serialDescriptor = target as TypeDescriptor
                val context = payload as SerialContext

                val map = LinkedHashMap<String, Int>()
                // Case folding applies only when the Json configuration enables case-insensitive
                // enum decoding and the descriptor's kind is ENUM, so names of class properties
                // keep their exact case even with the flag on.
                val caseInsensitive = context.configuration.decodeEnumsCaseInsensitive && serialDescriptor.kind == TypeKind.ENUM
                e_2.r(serialDescriptor, context)

                val count = serialDescriptor.elementsCount
                for (i in 0 until count) {
                    // singleOrNull gives null when the element has no JsonNames annotation, and
                    // that element then adds no alternative names.
                    val alternativeNames = serialDescriptor.getElementAnnotations(i)
                        .filterIsInstance<AlternativeNames>()
                        .singleOrNull()

                    alternativeNames?.names?.forEach {
                        val name = if (caseInsensitive) it.lowercase(Locale.ROOT) else it
                        e_2.b(map, serialDescriptor, name, i)
                    }

                    // In case-insensitive mode the element's own name is also registered in
                    // lowercase; for an enum entry Red annotated with JsonNames("crimson"), the
                    // calls add "crimson" and then "red", both with that entry's index.
                    val lowerCaseName = if (caseInsensitive) {
                        serialDescriptor.getElementName(i).lowercase(Locale.ROOT)
                    } else {
                        null
                    }
                    if (lowerCaseName != null) {
                        e_2.b(map, serialDescriptor, lowerCaseName, i)
                    }
                }

                // If no names were registered, the shared empty map is returned in place of the
                // empty LinkedHashMap.
                return map.ifEmpty { emptyMap() }
            }

            else -> {
                val serialDescriptor = target as TypeDescriptor
                val count = serialDescriptor.elementsCount
                val names = arrayOfNulls<String>(count)
                if (count > 0) {
                    serialDescriptor.getElementName(0)
                    Objects.requireNonNull(payload)
                    throw NullPointerException()
                }
                return names
            }
        }
    }

    /**
     * Performs the side effect for kinds 0 to 18. invoke only calls it within that range, but a
     * direct call with any kind below 0 or above 17 lands in the final branch.
     */
    fun runAction() {
        when (kind) {
            0 -> {
                val acts = target as Activity
                val callback = payload as (Boolean) -> Unit
                // The boolean callback is wrapped in a BooleanCallbackRunner and posted with
                // runOnUiThread, so it runs on the main thread whichever thread invoked this.
                acts.runOnUiThread(BooleanCallbackRunner(2, callback))
            }

            1 -> {
                // Kind 1 opens the system folder picker; its result reaches the activity's
                // onActivityResult with request code 1002.
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                val act = target as FileActivity
                val requestedPath = payload as String
                intent.putExtra("android.content.extra.SHOW_ADVANCED", true)
                try {
                    act.startActivityForResult(intent, 1002)
                    // pendingPath is stored only after the launch call returns, so a failed
                    // attempt leaves the earlier value in place.
                    act.pendingPath = requestedPath
                } catch (e: Exception) {
                    // Any failure of the first launch causes one retry with a wildcard MIME type
                    // on the same intent. If the picker is missing, the system-service toast is
                    // shown; any other error shows the generic toast.
                    intent.setType("*/*")
                    try {
                        act.startActivityForResult(intent, 1002)
                        act.pendingPath = requestedPath
                    } catch (e2: ActivityNotFoundException) {
                        FileHelpers.showToast(R.string.system_service_disabled, act, 1)
                    } catch (e2: Exception) {
                        FileHelpers.showToast(R.string.unknown_error_occurred, act, 0)
                    }
                }
            }

            2 -> {
                val dialog = target as FileListAdapter
                val onFinished = payload as () -> Unit
                val files = dialog.selectedFiles
                // files[0] throws on an empty selection, so this kind needs at least one selected
                // file. The parent folder comes from the first file alone, and the whole selection
                // goes to the copy task with it.
                val firstFile = files[0]
                val parentDir = AppPrefs.getParentPath(firstFile.path)
                val activity = dialog.activity
                val prefs = getAppPrefs(activity)
                val task = CopyMoveTask(dialog, firstFile, files, parentDir, onFinished)
                // The copy task is not run here; it is handed to CopyJob with the activity, the
                // starting folder and the hidden-files preference.
                CopyJob(activity, parentDir, prefs.showHidden, task)
            }

            3 -> {
                val fragment = target as CalibrationAccelerometerFragment
                val sensor = payload as SensorModel
                // The odd kinds from 3 to 17 share this shape. isOk != true treats both false and
                // null as a failed check and routes with the first entry of the view model's scan
                // list, falling back to null when that list is null or empty. Only an explicit
                // true reaches the result screen.
                if (sensor.isOk != true) {
                    (fragment.mainViewModel.scanState.value as List<SensorModel>?)?.firstOrNull()?.let { fragment.navigateToSensor(it) }
                        ?: fragment.navigateToSensor(null)
                } else {
                    fragment.navigateToResult()
                }
            }

            4 -> {
                val fragment = target as CalibrationAccelerometerFragment
                // The even kinds from 4 to 18 show an interstitial through the fragment's view
                // model. payload must be a no-argument function, and it is wrapped in an
                // AdCallback whose first argument, from 1 to 8, differs per fragment.
                fragment.mainViewModel.showInterstitial(
                    fragment.requireActivity(),
                    AdCallback(1, payload as () -> Unit)
                )
            }

            5 -> {
                val fragment = target as CalibrationCompassFragment
                val sensor = payload as SensorModel
                if (sensor.isOk != true) {
                    (fragment.mainViewModel.scanState.value as List<SensorModel>?)?.firstOrNull()?.let { fragment.navigateToSensor(it) }
                        ?: fragment.navigateToSensor(null)
                } else {
                    // For the compass, a passing sensor goes to the success screen rather than a
                    // result screen.
                    fragment.navigateToSuccess()
                }
            }

            6 -> {
                val fragment = target as CalibrationCompassFragment
                // AdCallback kind 2 belongs to the compass fragment.
                fragment.mainViewModel.showInterstitial(
                    fragment.requireActivity(),
                    AdCallback(2, payload as () -> Unit)
                )
            }

            7 -> {
                val fragment = target as CalibrationGyroscopeFragment
                val sensor = payload as SensorModel
                if (sensor.isOk != true) {
                    (fragment.mainViewModel.scanState.value as List<SensorModel>?)?.firstOrNull()?.let { fragment.navigateToSensor(it) }
                        ?: fragment.navigateToSensor(null)
                } else {
                    fragment.navigateToSuccess()
                }
            }

            8 -> {
                val fragment = target as CalibrationGyroscopeFragment
                fragment.mainViewModel.showInterstitial(
                    fragment.requireActivity(),
                    AdCallback(3, payload as () -> Unit)
                )
            }

            9 -> {
                val fragment = target as CalibrationLightFragment
                val sensor = payload as SensorModel
                // The light fragment routes with navigateByModel, and the pixel kind 11 does the
                // same.
                if (sensor.isOk != true) {
                    (fragment.mainViewModel.scanState.value as List<SensorModel>?)?.firstOrNull()?.let { fragment.navigateByModel(it) }
                        ?: fragment.navigateByModel(null)
                } else {
                    fragment.navigateToResult()
                }
            }

            10 -> {
                val fragment = target as CalibrationLightFragment
                fragment.mainViewModel.showInterstitial(
                    fragment.requireActivity(),
                    AdCallback(4, payload as () -> Unit)
                )
            }

            11 -> {
                val fragment = target as CalibrationPixelFragment
                val sensor = payload as SensorModel
                if (sensor.isOk != true) {
                    (fragment.mainViewModel.scanState.value as List<SensorModel>?)?.firstOrNull()?.let { fragment.navigateByModel(it) }
                        ?: fragment.navigateByModel(null)
                } else {
                    fragment.navigateToResult()
                }
            }

            12 -> {
                val fragment = target as CalibrationPixelFragment
                fragment.mainViewModel.showInterstitial(
                    fragment.requireActivity(),
                    AdCallback(5, payload as () -> Unit)
                )
            }

            13 -> {
                val fragment = target as CalibrationProxomityFragment
                val sensor = payload as SensorModel
                // The proximity and step kinds, 13 and 15, route failed sensors with
                // navigateToCalibration and passing ones to success.
                if (sensor.isOk != true) {
                    (fragment.mainViewModel.scanState.value as List<SensorModel>?)?.firstOrNull()?.let { fragment.navigateToCalibration(it) }
                        ?: fragment.navigateToCalibration(null)
                } else {
                    fragment.navigateToSuccess()
                }
            }

            14 -> {
                val fragment = target as CalibrationProxomityFragment
                fragment.mainViewModel.showInterstitial(
                    fragment.requireActivity(),
                    AdCallback(6, payload as () -> Unit)
                )
            }

            15 -> {
                val fragment = target as CalibrationStepFragment
                val sensor = payload as SensorModel
                if (sensor.isOk != true) {
                    (fragment.mainViewModel.scanState.value as List<SensorModel>?)?.firstOrNull()?.let { fragment.navigateToCalibration(it) }
                        ?: fragment.navigateToCalibration(null)
                } else {
                    fragment.navigateToSuccess()
                }
            }

            16 -> {
                val fragment = target as CalibrationStepFragment
                fragment.mainViewModel.showInterstitial(
                    fragment.requireActivity(),
                    AdCallback(7, payload as () -> Unit)
                )
            }

            17 -> {
                val fragment = target as CalibrationTouchScreenFragment
                val sensor = payload as SensorModel
                // The touch-screen kind routes through openSensorCalibration, including the null
                // fallback.
                if (sensor.isOk != true) {
                    (fragment.mainViewModel.scanState.value as List<SensorModel>?)?.firstOrNull()?.let { fragment.openSensorCalibration(it) }
                        ?: fragment.openSensorCalibration(null)
                } else {
                    fragment.navigateToResult()
                }
            }

            else -> {
                // invoke reaches this branch only with kind 18; it uses AdCallback kind 8 for the
                // touch-screen fragment.
                val fragment = target as CalibrationTouchScreenFragment
                fragment.mainViewModel.showInterstitial(
                    fragment.requireActivity(),
                    AdCallback(8, payload as () -> Unit)
                )
            }
        }
    }
}
