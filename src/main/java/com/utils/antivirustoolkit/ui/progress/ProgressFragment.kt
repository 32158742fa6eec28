/*
 * Shows a timed progress screen for one scan type read from the arguments, then moves on to that
 * type's result screen or the dashboard. onCreateView resolves the type and flags, records the
 * matching section in the shared MainViewModel and picks the animation. onViewCreated creates the
 * countdown timer and, for device info and memory, starts a background job with a loading dialog.
 * onResume and onPause start and cancel that timer and replay the step text and animations, so the
 * timer must already exist when onResume runs. navigateToNext only acts while the progress
 * destination is still current.
 */
package com.utils.antivirustoolkit.ui.progress

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.anim.AnimationUpdateDispatcher
import com.explorestack.protobuf.adcom.a_2
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainViewModel
import app.databinding.ScanProgressBinding
import dialog.LoadingDialog
import app.progress.ProgressStateSyncJob
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.progress.InjectableProgressFragment
import app.ui.ProgressCountDownTimer
import app.progress.ProgressStartRunnable
import app.progress.ShieldAnimationRunnable
import app.model.AppSectionState
import app.model.ScanType
import app.util.AppUtils

class ProgressFragment : InjectableProgressFragment() {

    companion object {
        /**
         * Starting value of stepIndex, so the first resume shows the first entry of the type's
         * step array.
         */
        const val INITIAL_STEP = 0

        /**
         * Maps scan types to specific features
         * @param type Scan type
         */
        fun mapToFeature(type: ScanType): AppSectionState {
            // Junk scan and junk clean share one section; any type not listed here falls back to
            // DEVICE_INFO.
            if (type == ScanType.JUNK_SCAN) return AppSectionState.JUNK
            else if (type == ScanType.JUNK_CLEAN) return AppSectionState.JUNK

            else if (type == ScanType.DEVICE_INFO) return AppSectionState.DEVICE_INFO
            else if (type == ScanType.SENSOR_CALIBRATION) return AppSectionState.SENSORS_CALIBRATION
            else if (type == ScanType.APP_MONITORING) return AppSectionState.APP_MONITORING
            else if (type == ScanType.ANTIVIRUS) return AppSectionState.ANTIVIRUS

            else if (type == ScanType.DEVICE_MEMORY) return AppSectionState.DEVICE_MEMORY
            else if (type == ScanType.FILE_MANAGER) return AppSectionState.FILE_MANGER
            else if (type == ScanType.BATTERY_INFO) return AppSectionState.BATTERY_INFO
            else if (type == ScanType.WIFI_INFO) return AppSectionState.WIFI_INFO

            return AppSectionState.DEVICE_INFO
        }
    }


    lateinit var viewModel: ProgressViewModel

    lateinit var mainViewModel: MainViewModel

    lateinit var binding: ScanProgressBinding

    /**
     * Set in onCreateView; it stays DEVICE_INFO when the arguments are missing or name an unknown
     * type.
     */
    lateinit var type: ScanType

    /**
     * Created in onViewCreated, started in onResume unless the view model is busy, and cancelled
     * in onPause.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Indicates the activity is paused
     */
    var paused = false

    /**
     * Indicates that the progress should wait for ads
     */
    var waitForAds = false

    /**
     * Indicates the next destination is dashboard fragment
     */
    var openDashboard = false

    /**
     * Index of each step in the progress bar
     */
    var stepIndex = INITIAL_STEP

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = a_2.e(
            inflater, "inflater", inflater, R.layout.fragment_progress, container, false, "inflate(...)"
        ) as ScanProgressBinding
        viewModel = ViewModelProvider(this)[ProgressViewModel::class.java]
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]

        // This default is kept if valueOf throws on a name that is not a ScanType; waitForAds and
        // openDashboard then stay false too, because they are read after the failing call.
        type = ScanType.DEVICE_INFO
        try {
            type = ScanType.valueOf(arguments?.getString("type", "DEVICE_INFO") ?: "DEVICE_INFO")
            waitForAds = arguments?.getBoolean("waitForAds", false) ?: false
            openDashboard = arguments?.getBoolean("openDashboard", false) ?: false
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // Stores the section as its string name; if mapping fails the value is cleared to null
            // rather than keeping the previous section.
            mainViewModel.currentSection.value = mapToFeature(type).toString()
        } catch (e: Exception) {
            mainViewModel.currentSection.value = null
            e.printStackTrace()
        }

        binding.setProgress(type)
        binding.lifecycleOwner = this

        AppUtils.setLightStatusBar(requireActivity())
        binding.root.setPadding(
            0,
            AppUtils.getStatusBarHeight(requireActivity()),
            0,
            AppUtils.getNavigationBarHeight(requireActivity())
        )

        // Types without an animation of their own, such as DEVICE_INFO, SENSOR_CALIBRATION and
        // ANTIVIRUS, use the phone animation.
        val animatedIcon = when (type) {
            ScanType.JUNK_SCAN -> R.raw.radar
            ScanType.JUNK_CLEAN -> R.raw.trash
            ScanType.APP_MONITORING -> R.raw.apps
            ScanType.DEVICE_MEMORY -> R.raw.memory
            ScanType.FILE_MANAGER -> R.raw.file
            ScanType.BATTERY_INFO -> R.raw.battery
            ScanType.WIFI_INFO -> R.raw.wifi
            else -> R.raw.phone
        }
        binding.lottieView.setAnimation(animatedIcon)

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        paused = true
        // Cancelled so it does not keep ticking while the screen is paused; onResume starts it
        // again.
        countDownTimer?.cancel() //Cancel the timer
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // Each resume advances the step text, so coming back from the background shows the next
        // step.
        showNextStep() //Show the next step in progress
        animateContent()
        startProgressAnimation()
        // A busy view model holds the timer back; this relies on onViewCreated, which runs before
        // onResume, having created the timer.
        if (!viewModel.isBusy) countDownTimer?.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adds the light status bar flag to the flags already set instead of replacing them.
        requireActivity().window.decorView.apply {
            systemUiVisibility =
                systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // Only junk scans show the shield animation; every other type shows the percent text
        // instead.
        if (type == ScanType.JUNK_SCAN) {
            animateShield(view)
        } else {
            binding.percentText.visibility = View.VISIBLE
            binding.shieldContainer.visibility = View.GONE
        }

        // Device info and memory
        if (!openDashboard && (type == ScanType.DEVICE_MEMORY || type == ScanType.DEVICE_INFO)) {
            val loadingDialog = LoadingDialog(requireActivity())
            // Runs on the IO dispatcher in a new scope of its own, and is skipped when the
            // dashboard is the next destination.
            CoroutineScope(Dispatchers.IO).launch(block = ProgressStateSyncJob(this, loadingDialog, null) as suspend CoroutineScope.() -> Unit)
        }


        // The tick interval is one percent of the duration: a 10000 ms device memory run ticks
        // every 100 ms, and a 20000 ms ad wait ticks every 200 ms; the IntRef starts at zero.
        val countDownListener = ProgressCountDownTimer(
            Ref.IntRef(),
            this,
            getDurationMillis(),
            getDurationMillis() / 100, // 1% progress
        )
        countDownTimer = countDownListener

    }

    /**
     * Shows the next step text of the progress
     */
    fun showNextStep() {

        val steps = when (type) {
            ScanType.JUNK_SCAN -> resources.getStringArray(R.array.progress_steps_junk_scan)
            ScanType.JUNK_CLEAN -> resources.getStringArray(R.array.progress_steps_junk_clean)
            ScanType.APP_MONITORING -> resources.getStringArray(R.array.progress_steps_app_monitoring)
            ScanType.SENSOR_CALIBRATION -> resources.getStringArray(R.array.progress_steps_sensor_check)
            ScanType.DEVICE_MEMORY -> resources.getStringArray(R.array.progress_steps_memory)
            ScanType.BATTERY_INFO -> resources.getStringArray(R.array.progress_steps_battery)
            ScanType.WIFI_INFO -> resources.getStringArray(R.array.progress_steps_wifi)
            else -> resources.getStringArray(R.array.progress_steps_phone_info)
        }
        // Past the end of the array a random entry is shown; with three steps, the fourth resume
        // picks one at random.
        val step = steps.getOrNull(stepIndex) ?: steps.random()

        // Update text UI
        binding.scanProgressText.text = step


        // Increment step index (for next call)
        stepIndex++
    }

    /**
     * Gets the animation duration based on the scan type
     * @return The result duration
     */
    fun getDurationMillis(): Long {
        // Waiting for ads overrides the per-type length with 20 seconds.
        return if (waitForAds) 20000
        else {

            // Junk scans run longest at 15 s; any type not listed, such as SENSOR_CALIBRATION,
            // gets 5 s.
            val baseDuration = when (type) {
                ScanType.JUNK_SCAN -> 15000L
                ScanType.JUNK_CLEAN -> 10000L
                ScanType.DEVICE_INFO -> 10000L
                ScanType.APP_MONITORING -> 10000L
                ScanType.DEVICE_MEMORY -> 10000L
                ScanType.FILE_MANAGER -> 5000L
                ScanType.BATTERY_INFO -> 5000L
                ScanType.WIFI_INFO -> 5000L
                else -> 5000L
            }
            return baseDuration
        }
    }


    /**
     * Navigates to the destination that follows the progress
     */
    fun navigateToNext() {
        // Navigation actions resolve against the current destination, so this check stops a late
        // call from navigating once another screen is showing.
        if (findNavController().currentDestination?.id == R.id.progressFragment) {

            if (openDashboard) {
                // The dashboard flag takes priority over the scan type.
                findNavController().navigate(R.id.dashboardFragment)
            } else {
                when (type) {
                    ScanType.JUNK_SCAN -> findNavController().navigate(R.id.action_progressFragment_to_junkFragment)
                    ScanType.JUNK_CLEAN -> findNavController().navigate(R.id.action_progressFragment_to_junkSuccessFragment)
                    ScanType.DEVICE_INFO -> findNavController().navigate(R.id.action_progressFragment_to_infoDeviceFragment)
                    // Sensor calibration navigates straight to a destination id rather than
                    // through an action.
                    ScanType.SENSOR_CALIBRATION -> findNavController().navigate(R.id.sensorCalibrationFragment)
                    ScanType.APP_MONITORING -> findNavController().navigate(R.id.action_progressFragment_to_braroRaFragment)
                    ScanType.DEVICE_MEMORY -> findNavController().navigate(R.id.action_progressFragment_to_infoMemoryFragment)
                    ScanType.FILE_MANAGER -> findNavController().navigate(R.id.action_progressFragment_to_fileManagerFragment)
                    ScanType.BATTERY_INFO -> findNavController().navigate(R.id.action_progressFragment_to_infoBatteryFragment)
                    ScanType.WIFI_INFO -> findNavController().navigate(R.id.action_progressFragment_to_infoWifiFragment)
                    else -> {

                    }
                }

            }
        }
    }


    /**
     * Animates the progress bar smoothly
     */

    fun startProgressAnimation() {
        // Counts from 0 to 100 over 400 ms on each resume, and each frame's value goes to
        // AnimationUpdateDispatcher with this fragment.
        ValueAnimator.ofInt(0, 100).apply {
            duration = 400
            addUpdateListener(AnimationUpdateDispatcher(this@ProgressFragment, 6))
            start()
        }
    }

    /**
     * Animates the shield icon
     */
    fun animateShield(view: View) {
        // After an 800 ms delay, shrinks the shield to 80% over 300 ms, then runs
        // ShieldAnimationRunnable with the same view.
        view.findViewById<View>(R.id.shieldContainer).animate().scaleX(0.8f).scaleY(0.8f)
            .setDuration(300).withEndAction(ShieldAnimationRunnable(this, view, 0))
            .setStartDelay(800).start()
    }

    /**
     * Animate the content for better user experience(UX)
     */
    fun animateContent() {
        // Reset first so every resume replays the slide up from 250 px below together with the
        // fade in.
        binding.scanProgressText.alpha = 0f
        binding.scanProgressText.translationY = 250f

        binding.scanProgressText.animate().run {
            translationY(0f)
            alpha(1f)
            setDuration(300)
            setStartDelay(100)
            // ProgressStartRunnable runs once the text has settled, about 400 ms after start (a
            // 100 ms delay plus 300 ms).
            withEndAction(ProgressStartRunnable(this@ProgressFragment, 0))
        }.start()
    }
}
