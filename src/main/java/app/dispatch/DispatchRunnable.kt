/*
 * Packs a kind code and two untyped values into a Runnable so a caller can hand the work to
 * something that runs it later. When the task runs, `run` casts `target` and `argument` to the
 * types that kind expects. It then updates a dialog, a callback, a live value, a bottom sheet's
 * margin and peek height, or a memory screen's texts, list and usage bar. All three properties are
 * `val`, so each instance performs one fixed action on the same objects every time it runs.
 */
package app.dispatch

import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.CalibrationAction
import app.callbacks.FileActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.antivirus.progress.AntivirusProgressFragment
import com.utils.antivirustoolkit.ui.dashboard.DashboardFragment
import com.utils.antivirustoolkit.ui.info_memory.InfoMemoryFragment
import alerts.AlertDialogBuilder
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import app.listeners.SpecialPath
import app.model.ListItem
import app.storage.ColorSegment
import app.storage.UsageAdapter
import app.util.FileHelpers

/**
 * Runs one of several deferred actions; [kind] selects the action and
 * [target] / [argument] are the values it works on.
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {
    /**
     * The kind is checked on each call, so running the same instance twice repeats the whole
     * action, including dialogs and messages.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each kind expects fixed types for target and argument. A mismatch throws
        // ClassCastException when the task runs, not when it is created.
        // Kinds 0 to 9 (InMobi), 18 to 28 and the else branch (Vungle) reached only ad SDK
        // internals and no caller built them, so they are left out; a kind without a branch does
        // nothing. So is kind 13, the commons file picker's list refresh (its dialog's private
        // scroll states and paths, its adapter and breadcrumbs), which no caller built either.
        when (kind) {
            // Kind 10 expects a FileActivity and a path string. The dialog is built only while the
            // activity is neither destroyed nor finishing, so a run after the screen closes shows
            // nothing.
            10 -> {
                val activity = target as FileActivity
                val path = argument as String
                if (!activity.isDestroyed && !activity.isFinishing) {
                    val title = SpecialPath.TERTIARY
                    val action = CalibrationAction(1, activity, path)
                    // The CalibrationAction, made from the code 1, the activity and the path,
                    // becomes the dialog's action. The cast requires it to be a no-argument
                    // function.
                    AlertDialogBuilder(activity, title, action as () -> Unit)
                }
            }
            // Kind 11 forwards the boolean held in a Ref.BooleanRef to an optional callback. The
            // value is read when the task runs, so a write to the ref after posting is still seen.
            // A null callback makes this a no-op.
            11 -> {
                val callback = target as ((Boolean) -> Unit)?
                val result = (argument as Ref.BooleanRef).element
                callback?.invoke(result)
            }
            12 -> {
                val callback = target as (String) -> Unit
                val activity = argument as FileActivity

                // Kind 12 invokes the callback with an empty string first, and only then shows the
                // success message with code 0 on the activity.
                callback.invoke("")

                FileHelpers.showMessage(activity, 0, "Success")
            }
            14 -> {
                val activity = target as MainActivity
                val data = argument as Map<ListItem, String>
                // A key missing from the map yields null, so the pair published to scanResult may
                // hold null for the free value, the percentage, or both.
                val valueFromListItemFree = data[ListItem.FREE]
                val valueFromListItemPercentage = data[ListItem.PERCENTAGE]
                activity.viewModel.scanResult.setValue(Pair(valueFromListItemFree, valueFromListItemPercentage))
            }
            15 -> {
                val fragment = target as AntivirusProgressFragment
                val obj = argument as List<Nothing>
                // The list is posted to cleanupProgress on every run, before the threshold check
                // decides anything.
                fragment.mainViewModel.cleanupProgress.setValue(obj)
                fragment.unusedFlagA = true

                // The threshold below tests B's current value, because A is overwritten with it
                // here and A's old value is lost.
                fragment.unusedCounterA = fragment.unusedCounterB

                val senderCount = fragment.unusedCounterA
                // The scan is marked finished only when unusedCounterB is 96 or more. The
                // progress list and the flag above are set on every call.
                if (senderCount > 95) {
                    // scanFinished is set before observeScanResult is called. Keep that order if
                    // the method reads the flag.
                    fragment.viewModel.scanFinished = true
                    fragment.observeScanResult()
                }
            }
            16 -> {
                val fragment = target as DashboardFragment
                val bottomSheetBehavior = argument as BottomSheetBehavior<*>

                // The sheet root must sit in a ConstraintLayout for this cast to succeed; any
                // other parent's params throw ClassCastException here.
                val paramsOfCorrectType = fragment.binding.bottomSheet.sheetRoot.getLayoutParams() as ConstraintLayout.LayoutParams

                // The top margin and the peek margin computed below are swapped by the same flag.
                // With ads enabled they are 8dp and 32dp; without ads they are 32dp and 8dp.
                val dp = if (fragment.mainViewModel.isAdEnabled()) 8.0f else 32.0f

                // Density comes from the system resources, not from the fragment's context. For
                // example, 8dp at density 2.75 gives 22.0 px, and toInt drops any fraction.
                val metrics = Resources.getSystem().displayMetrics
                val pixelsPerDp = metrics.density

                val marginInPixels = dp * pixelsPerDp

                paramsOfCorrectType.setMargins(
                    0,
                    marginInPixels.toInt(),
                    0,
                    0
                )
                // Setting the params again is what makes the new top margin take effect on the
                // next layout.
                fragment.binding.bottomSheet.sheetRoot.setLayoutParams(paramsOfCorrectType)

                val metrics2 = Resources.getSystem().displayMetrics
                val pixelsPerDp2 = metrics2.density
                // At density 2.0 this is 64 px with ads enabled and 16 px without.
                val marginInPixels2 = ((if (fragment.mainViewModel.isAdEnabled()) 32.0f else 8.0f) * pixelsPerDp2).toInt()

                var peekHeightResult = 0.0f

                val activity = fragment.getActivity()
                // If the fragment has no activity, or reading the display or the view throws, the
                // peek height stays 0.
                if (activity != null) {
                    try {
                        val displayMetrics = DisplayMetrics()
                        val display = activity.getWindowManager().getDefaultDisplay()
                        display.getMetrics(displayMetrics)

                        val screenHeight = displayMetrics.heightPixels.toFloat()
                        val yFromSheetRoot = fragment.binding.bottomSheet.sheetRoot.getY()

                        val heightDiff = screenHeight - yFromSheetRoot
                        val sheetRootHeight = fragment.binding.bottomSheet.sheetRoot.getHeight()

                        // Screen height minus the sheet's y and its height is the gap below the
                        // sheet, and the margin is added to it. Example: screen 2000, y 1200,
                        // height 500 and margin 64 give 364.
                        peekHeightResult = (heightDiff - sheetRootHeight) + marginInPixels2
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        // peekHeightResult stays 0.0f
                    }
                }

                // roundToInt rounds to the nearest integer with ties going up, so 363.5 becomes
                // 364.
                val finalPeekHeight = peekHeightResult.roundToInt()
                bottomSheetBehavior.setPeekHeight(finalPeekHeight)
            }
            17 -> {
                val fragment = target as InfoMemoryFragment
                // Kind 17 takes the map from an ObjectRef when the task runs, so whatever map the
                // ref holds at that moment is the one shown.
                val infoHolder = argument as Ref.ObjectRef<Map<ListItem, String>>
                val infoMap = infoHolder.element

                // Set percentage value
                fragment.binding.valueView.setText(infoMap[ListItem.PERCENTAGE])

                // Set FREE memory
                fragment.binding.otherItem.label.setText(fragment.getString(R.string.memory_ram_free))
                // A missing key passes null to setText, which leaves that value empty on screen.
                fragment.binding.otherItem.value.setText(infoMap[ListItem.FREE])

                // Set USED memory
                fragment.binding.sensorItem.label.setText(fragment.getString(R.string.memory_ram_used))
                fragment.binding.sensorItem.value.setText(infoMap[ListItem.USED])

                // Set TOTAL memory
                fragment.binding.extraItem.label.setText(fragment.getString(R.string.memory_ram_total))
                fragment.binding.extraItem.value.setText(infoMap[ListItem.TOTAL])

                val percentageValueText = infoMap[ListItem.PERCENTAGE]
                // The text must be an integer once every percent sign is removed. "42%" gives 42,
                // while "42.5%" or an empty string throws NumberFormatException. A missing value
                // falls back to 50.
                val percentageIntValue = if (percentageValueText != null) {
                    percentageValueText.replace("%", "").toInt()
                } else {
                    50
                }

                val normalizedPercentage: Float = percentageIntValue.toFloat() / 100.0f
                // Both ranges are inclusive, so exactly 0.7 takes the first color and exactly 0.9
                // the second. For example, 85% gives 0.85 and colorMemoryRam, while anything above
                // 0.9 or below 0 gets colorMemoryApps.
                val textColor = if (normalizedPercentage in 0.0f..0.7f) {
                    fragment.requireContext().getColor(R.color.colorMemoryImages)
                } else if (normalizedPercentage in 0.7f..0.9f) {
                    fragment.requireContext().getColor(R.color.colorMemoryRam)
                } else {
                    fragment.requireContext().getColor(R.color.colorMemoryApps)
                }
                fragment.binding.valueView.setTextColor(textColor)

                // The adapter receives six categories in a fixed order, and any category missing
                // from the map shows the text Demo.
                val entries = mutableListOf(
                    Pair(ListItem.APP, infoMap[ListItem.APP] ?: "Demo"),
                    Pair(ListItem.IMAGE, infoMap[ListItem.IMAGE] ?: "Demo"),
                    Pair(ListItem.VIDEO, infoMap[ListItem.VIDEO] ?: "Demo"),
                    Pair(ListItem.AUDIO, infoMap[ListItem.AUDIO] ?: "Demo"),
                    Pair(ListItem.SYSTEM, infoMap[ListItem.SYSTEM] ?: "Demo"),
                    Pair(ListItem.OTHER, infoMap[ListItem.OTHER] ?: "Demo")
                )

                val adapter = UsageAdapter(entries as ArrayList<*>)
                fragment.binding.listView.setAdapter(adapter)

                // There are seven slots, one per category plus free space. Every slot is filled
                // below, so the non-null mapping at the end cannot fail.
                val colorSegments = arrayOfNulls<ColorSegment>(7)

                val appStart = fragment.requireContext().getColor(R.color.colorMemoryApps)
                val appEnd = fragment.requireContext().getColor(R.color.colorMemoryApps) // Same color for both ends

                // The parsed values are not used; every segment gets the weight 1.0
                infoMap[ListItem.APP]?.let { InfoMemoryFragment.parseMemoryValue(it) }
                infoMap[ListItem.TOTAL]?.let { InfoMemoryFragment.parseMemoryValue(it) }

                colorSegments[0] = ColorSegment(appStart, appEnd, 1.0f)

                val imageStart = fragment.requireContext().getColor(R.color.colorMemoryImages)
                val imageEnd = fragment.requireContext().getColor(R.color.colorMemoryImages)
                infoMap[ListItem.IMAGE]?.let { InfoMemoryFragment.parseMemoryValue(it) }
                infoMap[ListItem.TOTAL]?.let { InfoMemoryFragment.parseMemoryValue(it) }
                colorSegments[1] = ColorSegment(imageStart, imageEnd, 1.0f)

                val videoStart = fragment.requireContext().getColor(R.color.colorMemoryVideos)
                val videoEnd = fragment.requireContext().getColor(R.color.colorMemoryVideos)
                infoMap[ListItem.VIDEO]?.let { InfoMemoryFragment.parseMemoryValue(it) }
                infoMap[ListItem.TOTAL]?.let { InfoMemoryFragment.parseMemoryValue(it) }
                colorSegments[2] = ColorSegment(videoStart, videoEnd, 1.0f)

                val audioStart = fragment.requireContext().getColor(R.color.colorMemoryAudios)
                val audioEnd = fragment.requireContext().getColor(R.color.colorMemoryAudios)
                infoMap[ListItem.AUDIO]?.let { InfoMemoryFragment.parseMemoryValue(it) }
                infoMap[ListItem.TOTAL]?.let { InfoMemoryFragment.parseMemoryValue(it) }
                colorSegments[3] = ColorSegment(audioStart, audioEnd, 1.0f)

                val systemStart = fragment.requireContext().getColor(R.color.colorMemorySystem)
                val systemEnd = fragment.requireContext().getColor(R.color.colorMemorySystem)
                infoMap[ListItem.SYSTEM]?.let { InfoMemoryFragment.parseMemoryValue(it) }
                infoMap[ListItem.TOTAL]?.let { InfoMemoryFragment.parseMemoryValue(it) }
                colorSegments[4] = ColorSegment(systemStart, systemEnd, 1.0f)

                val otherStart = fragment.requireContext().getColor(R.color.colorMemoryOther)
                val otherEnd = fragment.requireContext().getColor(R.color.colorMemoryOther)
                infoMap[ListItem.OTHER]?.let { InfoMemoryFragment.parseMemoryValue(it) }
                infoMap[ListItem.TOTAL]?.let { InfoMemoryFragment.parseMemoryValue(it) }
                colorSegments[5] = ColorSegment(otherStart, otherEnd, 1.0f)

                val freeStart = fragment.requireContext().getColor(R.color.colorFree)
                val freeEnd = fragment.requireContext().getColor(R.color.colorFree)
                infoMap[ListItem.FREE]?.let { InfoMemoryFragment.parseMemoryValue(it) }
                infoMap[ListItem.TOTAL]?.let { InfoMemoryFragment.parseMemoryValue(it) }
                colorSegments[6] = ColorSegment(freeStart, freeEnd, 1.0f)

                // The bar receives the segments in the order app, image, video, audio, system,
                // other, free. Each has weight 1.0 whatever the map holds.
                val segments = colorSegments.map { it!! }
                fragment.binding.secondUsageBar.setContexts(listOf(*segments.toTypedArray()))
                // invalidate makes the bar redraw with the new segment list.
                fragment.binding.secondUsageBar.invalidate()
            }
        }
    }
}
