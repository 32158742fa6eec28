/*
 * Turns dashboard callbacks into navigation, with the constructor's mode picking the action. The
 * untyped invoke forwards a Boolean payload to the Boolean overload, except in mode 2, which opens
 * a section from a one-shot Int; the overload acts only on true.
 */
package app.dashboard

import androidx.navigation.fragment.findNavController
import app.util2.OnceHolder
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.data.models.AppSectionModel
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.dashboard.DashboardFragment
import app.model.AppSectionState

class DashboardActionHandler(private val fragment: DashboardFragment,
                             private val mode: Int): (Any?) -> Unit{

    override fun invoke(any: Any?) {
        when (mode) {
            0 -> invoke(any as Boolean)
            1 -> invoke(any as Boolean)
            2 -> {
                // A null from take() ends the call; value 1 opens DEVICE_INFO and any other
                // number, such as 2, opens ANTIVIRUS.
                val value = (any as OnceHolder<Int>).take() ?: return
                fragment.onSectionClicked(
                    AppSectionModel(
                        if (value == 1) AppSectionState.DEVICE_INFO.name else AppSectionState.ANTIVIRUS.name,
                        null, null, null
                    )
                )
            }
            else -> invoke(any as Boolean)
        }
    }

    operator fun invoke(bool: Boolean) {
        when (mode) {
            // Nothing happens when the fragment has no activity.
            0 -> { if (bool) (fragment.activity as MainActivity?)?.navigatePermissionIntro() }
            1 -> { if (bool) fragment.findNavController().navigate(R.id.action_dashboardFragment_to_antivirusFragment) }
            else -> { if (bool) fragment.onSectionClicked(AppSectionModel(AppSectionState.JUNK.name, null, null, null)) }
        }
    }
}
