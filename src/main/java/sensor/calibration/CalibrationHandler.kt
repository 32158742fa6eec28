/*
 * Turns each incoming SensorEvent message into calibration progress for one of five flows, chosen
 * by the handler's fixed type: 0, 1, 2, 3, or any other value. Each branch keeps its counts in a
 * shared state object (CalibrationState, CalibrationStepFragmentInjector, LightCalibrationState,
 * ProximityCalibrationState or StepCalibrationState), so progress builds up across messages rather
 * than per event. The resulting percentage goes to a listener, a progress bar or a progress
 * helper. When a flow completes, it stops AppHaptics.activeSensor and launches a follow-up job in
 * the fragment's view model scope. Branch 0 resets its state at once, branches 2, 3 and the
 * default reset theirs 300 ms later on the main looper, and branch 1 leaves its state as it is.
 */
package sensor.calibration

import android.hardware.SensorEvent
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.viewModelScope
import app.sensor.sensorSaveJob
import app.calibration.SensorCalibrationCoroutine
import app.util.AppUtils
import calibration.FragmentProgressCallback
import calibration.LightCalibrationSuspend
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.sensor_calibration.light.CalibrationLightFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.proximity.CalibrationProxomityFragment
import helper.ProgressHelper
import gyroscope.GyroscopeCalibrationCoroutine
import kotlin.math.abs
import kotlinx.coroutines.launch
import sensor.BaseSensorManager as AppHaptics
import sensor.calibration.GyroscopeCalibration as CalibrationStepFragmentInjector
import sensor.calibration.LightSensorState as LightCalibrationState
import sensor.calibration.ProximitySensorState as ProximityCalibrationState

/**
 * Because type is fixed per instance, one handler serves exactly one flow; every message it
 * handles must carry a SensorEvent in obj, or the cast in its branch throws.
 */
class CalibrationHandler(looper: Looper, val type: Int) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        when (type) {
            0 -> {
                val event = msg.obj as SensorEvent
                var maxVal = 0f
                // maxVal ends as the largest absolute component of the event, e.g. values (0.4,
                // -2.6, 1.1) give 2.6.
                for (v in event.values) if (abs(v) > maxVal) maxVal = abs(v)
                val l = CalibrationState.listener
                // Readings within 333 ms of the last accepted one are dropped; lastTimeMs moves
                // whenever the window has passed, even when the reading then falls below 1.5 and
                // adds nothing.
                if (System.currentTimeMillis() >= CalibrationState.lastTimeMs + 333) {
                    CalibrationState.lastTimeMs = System.currentTimeMillis()
                    // A reading of 2.5 adds two hits (the base hit plus the above-2.25 bonus), and
                    // 3.2 adds three; with integer division, progress first reaches 95 at 38 hits,
                    // since 38 * 100 / 40 = 95.
                    if (maxVal >= 1.5) {
                        // Stronger movements count for more hits
                        if (maxVal > 2.25) CalibrationState.hits++
                        if (maxVal > 1.5 * 2) CalibrationState.hits++
                        CalibrationState.hits++
                        CalibrationState.progress = CalibrationState.hits * 100 / 40
                        // Progress is copied to a local before posting, so the listener gets this
                        // reading's value even if the reset below has already cleared the state.
                        val progress = CalibrationState.progress
                        // The listener call is posted to the current thread's looper, so it runs
                        // after this message finishes rather than inside handleMessage.
                        l?.let { listener ->
                            Handler(Looper.myLooper()!!).post {
                                listener(progress)
                            }
                        }
                        if (CalibrationState.progress >= 95) CalibrationState.reset()
                    }
                }
            }

            1 -> {
                // The first readings are skipped while the sensor settles
                if (CalibrationStepFragmentInjector.skipCount < 10) {
                    // The first ten messages are dropped; nothing in this branch resets skipCount,
                    // so once it reaches 10, every later reading goes to the else path.
                    CalibrationStepFragmentInjector.skipCount++
                } else {
                    val e = msg.obj as SensorEvent
                    // If values holds fewer than three entries, the index error is caught and
                    // printed, and the scores below are still computed from the stored extremes.
                    try {
                        // A base of 0.0f is taken as not yet set, so the first non-zero reading on
                        // each axis becomes the baseline that the range is measured against.
                        if (CalibrationStepFragmentInjector.baseX == 0.0f) CalibrationStepFragmentInjector.baseX = e.values[0]
                        if (CalibrationStepFragmentInjector.baseY == 0.0f) CalibrationStepFragmentInjector.baseY = e.values[1]
                        if (CalibrationStepFragmentInjector.baseZ == 0.0f) CalibrationStepFragmentInjector.baseZ = e.values[2]
                        if (e.values[0] > CalibrationStepFragmentInjector.maxX) CalibrationStepFragmentInjector.maxX = e.values[0]
                        if (e.values[0] < CalibrationStepFragmentInjector.minX) CalibrationStepFragmentInjector.minX = e.values[0]
                        if (e.values[1] > CalibrationStepFragmentInjector.maxY) CalibrationStepFragmentInjector.maxY = e.values[1]
                        if (e.values[1] < CalibrationStepFragmentInjector.minY) CalibrationStepFragmentInjector.minY = e.values[1]
                        if (e.values[2] > CalibrationStepFragmentInjector.maxZ) CalibrationStepFragmentInjector.maxZ = e.values[2]
                        if (e.values[2] < CalibrationStepFragmentInjector.minZ) CalibrationStepFragmentInjector.minZ = e.values[2]
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    CalibrationStepFragmentInjector.run {
                        // Each axis score is 100 * (|min| + |max| - |base|) / 6, truncated; e.g.
                        // min -1, max 2 and base 0.5 give 100 * 2.5 / 6 = 41. A baseline beyond 5
                        // in magnitude scales the score by 1.95 through AppUtils.roundToInt, and
                        // each axis is capped at 100.
                        progressX = (100f * (((abs(minX) / 3f + abs(maxX) / 3f ) - abs(baseX) / 3f) / 2f)).toInt()
                        if (abs(baseX) > 5f) progressX = AppUtils.roundToInt(progressX * 1.95)
                        if (progressX > 100) progressX = 100
                        progressY = (100f * (((abs(minY) / 3f + abs(maxY) / 3f ) - abs(baseY) / 3f) / 2f)).toInt()
                        if (abs(baseY) > 5f) progressY = AppUtils.roundToInt(progressY * 1.95)
                        if (progressY > 100) progressY = 100
                        progressZ = (100f * (((abs(minZ) / 3f + abs(maxZ) / 3f ) - abs(baseZ) / 3f) / 2f)).toInt()
                        if (abs(baseZ) > 5f) progressZ = AppUtils.roundToInt(progressZ * 1.95)
                        if (progressZ > 100) progressZ = 100
                        callback?.let { h ->
                            h.fragment.binding.header.progressBar.run {
                                // The bar shows the sum of the three capped scores against a
                                // maximum of 350, so it can reach at most 300 of 350.
                                progressMax = 350f
                                setProgressWithAnimation((progressX + progressY + progressZ).toFloat(), 50L)
                            }
                        }
                    }
                    // Completion needs X and Y at 95 or more but Z only at 85; this branch does
                    // not reset its state afterwards.
                    if (CalibrationStepFragmentInjector.run { progressX >= 95 && progressY >= 95 && progressZ >= 85 }) {
                        AppHaptics.activeSensor.stopListening()
                        CalibrationStepFragmentInjector.callback?.let { h ->
                            val viewModel = h.fragment.viewModel
                            viewModel.viewModelScope.launch(block = GyroscopeCalibrationCoroutine(viewModel))
                        }

                    }
                }
            }

            2 -> {
                val event = msg.obj as SensorEvent
                val loader = LightCalibrationState.holder
                // The first reading only sets the reference value, and no progress is counted for
                // it.
                if (LightCalibrationState.lastValue == null) {
                    LightCalibrationState.lastValue = event.values[0]
                } else {
                    val last = LightCalibrationState.lastValue!!.toFloat()
                    val curr = event.values[0]
                    // Relative change in percent
                    val change = abs(curr - last) / last * 100f
                    // The change is measured against the last accepted value, not the previous
                    // reading, because lastValue moves only on a hit; e.g. last 200 and current
                    // 260 give 30 percent.
                    if (change >= LightCalibrationState.threshold) {
                        LightCalibrationState.hits++
                        LightCalibrationState.lastValue = curr
                        LightCalibrationState.progress += 1f
                        // Each hit adds 1 to progress, so the loader shows 33, 66 and then 100
                        // after three hits (progress / 3 * 100, truncated).
                        val p = ((LightCalibrationState.progress / 3) * 100).toInt()
                        loader?.setProgress(p)
                        // Completion depends on required, not on the percentage, which already
                        // shows 100 after three hits.
                        if (LightCalibrationState.hits >= LightCalibrationState.required) {
                            AppHaptics.activeSensor.stopListening()
                            loader?.let {
                                val viewModel = it.fragment.viewModel
                                viewModel.viewModelScope.launch(block = { viewModel.LightCalibrationSuspend() })
                            }
                            Handler(Looper.getMainLooper()).postDelayed({
                                LightCalibrationState.reset()
                            }, 300)
                        }
                    }
                }
            }

            3 -> {
                val event = msg.obj as SensorEvent
                val f = ProximityCalibrationState.callback
                val v = event.values[0]
                // A reading below 1 counts as covered; while completed stays true, later readings
                // cannot add another count.
                if (v < 1f && !ProximityCalibrationState.completed) {
                    val s = AppHaptics.activeSensor
                    // Listening stops at once, and the vibration follows 500 ms later on the main
                    // looper.
                    s.stopListening()
                    Handler(Looper.getMainLooper()).postDelayed({
                        AppUtils.vibrate()
                    }, 500)
                    ProximityCalibrationState.completed = true
                    ProximityCalibrationState.count++
                    ProximityCalibrationState.progress = ((ProximityCalibrationState.count / 3f) * 100).toInt()
                    f?.setProgress(ProximityCalibrationState.progress)
                    if (ProximityCalibrationState.progress >= 100) {
                        s.stopListening()
                        f?.let {
                            // The callback's kind picks the follow-up: 0 expects a
                            // CalibrationLightFragment and runs LightCalibrationSuspend, and any
                            // other kind expects a CalibrationProxomityFragment and runs
                            // sensorSaveJob; a fragment of another class makes the cast throw.
                            val callback = it as FragmentProgressCallback
                            when (callback.kind) {
                                0 -> {
                                    val viewModel = (callback.fragment as CalibrationLightFragment).viewModel
                                    viewModel.viewModelScope.launch(block = { viewModel.LightCalibrationSuspend() })
                                }

                                else -> {
                                    val viewModel = (callback.fragment as CalibrationProxomityFragment).viewModel
                                    viewModel.viewModelScope.launch(block = { sensorSaveJob(viewModel) })
                                }
                            }
                        }
                        Handler(Looper.getMainLooper()).postDelayed({ ProximityCalibrationState.reset() }, 300)
                    }
                }
                // This runs for every non-negative reading, covered or not, and each time
                // schedules AppHaptics.screenOn 700 ms later.
                if (v >= 0f) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        AppHaptics.screenOn()
                    }, 700)
                }
            }

            else -> {
                val event = msg.obj as SensorEvent
                // Each message counts as one step whatever its values are; progress is count * 10,
                // so ten messages complete the flow.
                StepCalibrationState.count++
                StepCalibrationState.progress = (((StepCalibrationState.count.toFloat() / 10f) * 100f).toInt())
                StepCalibrationState.progressHelper?.let {
                    it.calibrationFragment.binding.textView.text =
                        if (StepCalibrationState.count < 5) {
                            it.calibrationFragment.getString(R.string.calibrating_step_left, (5 - StepCalibrationState.count).toString())
                        } else it.calibrationFragment.getString(R.string.calibrating_step_right, (10 - StepCalibrationState.count).toString())
                    // The video starts only on the message that makes the count exactly 5.
                    if (StepCalibrationState.count == 5) it.calibrationFragment.playInstructionVideo(true)
                }
                StepCalibrationState.progressHelper?.let { it.setProgress(StepCalibrationState.progress) }
                if (StepCalibrationState.progress >= 100) {
                    AppHaptics.activeSensor.stopListening()
                    StepCalibrationState.progressHelper?.let {
                        val fragment = it.calibrationFragment
                        ProgressHelper.notifyFinished(fragment.requireContext())
                        val viewModel = fragment.viewModel
                        // SensorCalibrationCoroutine(viewModel) builds an object, which is then
                        // invoked inside the launched coroutine.
                        viewModel.viewModelScope.launch(block = { SensorCalibrationCoroutine(viewModel)() })
                    }
                    Handler(Looper.getMainLooper()).postDelayed({ StepCalibrationState.reset() }, 300)
                }
            }
        }

    }
}
