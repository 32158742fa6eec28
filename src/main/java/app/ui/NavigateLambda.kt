/*
 * Leaves the antivirus progress screen and ignores the Boolean. Kind 0 goes to the antivirus
 * screen, and any other kind to the result screen. If navigation throws, the error is logged and a
 * MainActivity host goes to the dashboard.
 */
package app.ui

import androidx.navigation.fragment.findNavController
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.antivirus.progress.AntivirusProgressFragment

class NavigateLambda(
    private val fragment: AntivirusProgressFragment,
    private val kind: Int,
): (Boolean) -> Unit {
    override fun invoke(p1: Boolean): Unit {
        when(kind){
            0 ->{
                // findNavController throws when no NavController is found, and navigate throws
                // when the destination is unreachable from the current one.
                try {
                      fragment.findNavController().navigate (R.id.antivirusFragment)
                  } catch (e: Exception){
                      e.printStackTrace()
                    (fragment.activity as MainActivity?)?.apply {
                        navigateToDashboard()
                    }
                  }
            }else ->{

                try {
                    fragment.findNavController().navigate(R.id.antivirusResultFragment)
                } catch (e: Exception){
               e.printStackTrace()
                (fragment.activity as MainActivity?)?.apply {
                    navigateToDashboard() }
                }
            }
        }
    }

}
