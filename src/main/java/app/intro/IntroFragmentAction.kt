/*
 * Wraps the intro fragment as a single-argument callback whose behaviour is fixed by the mode
 * chosen at construction. It reads and writes the fragment's view model, binding and button state
 * directly, and uses the fragment's activity or nav controller to move on.
 */
package app.intro

import androidx.navigation.fragment.findNavController
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.intro.IntroFragment

// Mode 0 refreshes the intro button state; any other mode leaves the intro screen.
class IntroFragmentAction(private val fragment: IntroFragment, private val mode: Int)
    : Function1<Boolean?, Unit> {

    override fun invoke(value: Boolean?) {
        when (mode) {
            0 -> {
                if (value != null) {
                    // The native ad counts as shown only when isAdReady holds false; null or true
                    // both give false.
                    val isNativeAdShow = fragment.mainViewModel.isAdReady.value == false
                    fragment.buttonState = Pair(fragment.binding.selectAllCheckBox.isChecked, isNativeAdShow)
                    // The pair is assigned before updateButtonState is called, so the refresh uses
                    // the new checkbox and ad values.
                    fragment.updateButtonState()
                }
            }
            else -> {
                try {
                    // With ads enabled the activity handles the permission intro; a null activity
                    // skips the call, and a failed cast is caught below.
                    if (fragment.mainViewModel.isAdEnabled()) {
                        (fragment.activity as MainActivity?)?.navigatePermissionIntro()
                    } else fragment.findNavController().navigate(R.id.action_introFragment_to_dashboardFragment)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
