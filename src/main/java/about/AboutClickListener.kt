/*
 * Click handler for the About screen, with one instance per view and a fixed linkType that onClick
 * switches on. Case 0 returns to the dashboard by popping the back stack or by asking MainActivity
 * to navigate. Every other case reads a link from string resources and opens it with a view
 * intent.
 */
package about

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.about.AboutFragment

// linkType 0 goes back to the dashboard; 1 to 3 and any other value open the matching link.
class AboutClickListener(val fragment: AboutFragment, val linkType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (linkType) {
            0 -> {
                val prevEntry = fragment
                    .findNavController()
                    .previousBackStackEntry
                // Short-circuit evaluation means popBackStack runs only when the previous entry is
                // the dashboard; if that entry is something else, or the pop fails, MainActivity
                // navigates instead.
                if (
                    prevEntry?.destination?.id != R.id.dashboardFragment
                    || !(fragment.findNavController().popBackStack())) {
                    (fragment.activity as MainActivity).navigateToDashboard()
                }
            }
            1 -> fragment.run {
                val url = getString(R.string.link_privacy_policy)
                // ACTION_VIEW on the parsed URL lets the system pick the app that shows the page.
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(browserIntent)
            }
            2 -> fragment.run {
                val url = getString(R.string.link_terms_of_use)
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(browserIntent)
            }
            3 -> fragment.run {
                val url = getString(R.string.link_how_to_unsubscribe)
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(browserIntent)
            }
            else -> fragment.run {
                val url = getString(R.string.link_trust_look)
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(browserIntent)
            }
        }
    }
}
