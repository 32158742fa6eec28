/*
 * Handles one-argument callbacks from the antivirus result screen, selected by mode. Mode 0 opens
 * the system app-details settings page for a package name. Any other mode fills the fragment's
 * native ad slot.
 */
package app.result

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View.GONE
import android.view.View.VISIBLE
import app.util2.OnceHolder
import com.utils.antivirustoolkit.ui.antivirus.result.AntivirusResultFragment
import kotlin.jvm.internal.Lambda

class ResultActionLambda(val fragment: AntivirusResultFragment, val mode:Int) : Lambda<Unit>(1), Function1<Any?, Unit>
{
    override fun invoke(p1: Any?)
    {
        when(mode)
        {
            0 -> {
                val packageName = p1 as String
                // Any exception from building or starting the intent is caught and ignored, so a
                // failed launch leaves the tap with no visible effect.
                try {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.parse("package:${packageName}")
                    fragment.requireContext().startActivity(intent)
                }
                catch (e: Exception) {}
            }

            else -> {
                p1 as Pair<*, *>?

                if(fragment.binding.adView.hasNativeAd().not()) {
                    if(fragment.binding.adView.hasNativeAd().not() && p1!=null) {
                        fragment.binding.nativeAd.visibility = VISIBLE
                        fragment.binding.adView.setNativeAd(p1)
                        fragment.mainViewModel.adError.value=null
                    }
                    else if(fragment.binding.adView.hasNativeAd().not()) fragment.binding.nativeAd.visibility=GONE
                    fragment.mainViewModel.adReadyEvent.value= OnceHolder(true)
                }
            }
        }
    }
}
