/*
 * Adapts the intro progress fragment into a nullable-Boolean callback, with the constructor's mode
 * deciding whether it writes progress state or navigates onward.
 */
package app.intro

import androidx.navigation.fragment.findNavController
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.intro.IntroProgressFragment

// Mode 0 updates the progress view model; any other mode leaves the intro screen.
class IntroProgressFragmentAction(private val fragment: IntroProgressFragment,private val mode: Int)
    : Function1<Boolean?, Unit> {

    override fun invoke(value: Boolean?) {
        when(mode){
            0 -> {
                if (value != null){
                    // Completion is the inverse of the value: false marks it completed, true marks
                    // it not; null leaves it unchanged.
                    fragment.viewModel.isCompleted = !value
                }
            }
            else -> {
                // Exceptions from navigation or the activity cast are printed and dropped rather
                // than passed to the caller.
                try {
                    if (fragment.mainViewModel.isAdEnabled()){
                        (fragment.activity as MainActivity?)?.navigatePermissionIntro()
                    }
                    else fragment.findNavController().navigate(R.id.dashboardFragment)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

        }
    }
}
