/*
 * Checks whether the app may start itself on devices of a fixed set of brands, and shows a dialog
 * that sends the user to the settings. The device is matched by comparing the lowercased
 * Build.BRAND with the brand fields. For a listed brand, the result comes from
 * AppOpsManager.checkOpNoThrow, called by reflection with op code 10008, this app's uid and its
 * package name. Any other brand counts as allowed without a query. The dialog empties the skipped
 * list, which entries exposes.
 */
package app.autostart

import android.app.AlertDialog
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Build
import com.utils.antivirustoolkit.R

class ProtectedAppsHelper(val context: Context) {
    /**
     * These are compared with the lowercased Build.BRAND, so they must stay lowercase; a brand of
     * "Xiaomi" becomes "xiaomi" and matches.
     */
    private val xiaomiBrand = "xiaomi"
    private val pocoBrand = "poco"
    private val redmiBrand = "redmi"
    private val letvBrand = "letv"
    private val asusBrand = "asus"
    private val honorBrand = "honor"
    private val oppoBrand = "oppo"
    private val vivoBrand = "vivo"
    private val nokiaBrand = "nokia"
    private val realmeBrand = "realme"
    private val samsungBrand = "samsung"
    private val onePlusBrand = "oneplus"

    /**
     * Filled once, at construction, from AutoStartIntents.autoStartIntents.
     */
    private val protectedApps = arrayListOf<Intent>()
    /**
     * entries refers to this same list object, so a clear here also empties entries.
     */
    private val skippedApps = arrayListOf<String>()
    /** The skipped list, which the dashboard clears before its autostart check. */
    @JvmField val entries = skippedApps

    init {
        protectedApps.addAll(AutoStartIntents.autoStartIntents)
    }

    fun showProtectedAppsDialog() {
        // Each time the dialog is shown, the skipped list starts out empty again.
        skippedApps.clear()
        val builder = AlertDialog.Builder(context)
            .setTitle("${Build.MANUFACTURER} Protected Apps")
        // %n adds the platform line separator after the sentence.
        val message = String.format(
            "%s requires to be enabled in 'Protected Apps' to function properly.%n",
            context.getString(R.string.app_name)
        )
        builder.setMessage(message)
            .setPositiveButton("Go to settings", GoToSettingsClickListener(this, context))
            .setCancelable(true)
            .show()
    }

    fun isAutostartAllowed(): Boolean {
        if (Build.BRAND.lowercase() == asusBrand ||
            Build.BRAND.lowercase() == xiaomiBrand ||
            Build.BRAND.lowercase() == pocoBrand ||
            Build.BRAND.lowercase() == redmiBrand ||
            Build.BRAND.lowercase() == letvBrand ||
            Build.BRAND.lowercase() == honorBrand ||
            Build.BRAND.lowercase() == oppoBrand ||
            Build.BRAND.lowercase() == vivoBrand ||
            Build.BRAND.lowercase() == nokiaBrand ||
            Build.BRAND.lowercase() == samsungBrand ||
            Build.BRAND.lowercase() == onePlusBrand ||
            Build.BRAND.lowercase() == realmeBrand
        ) {
            try {
                val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                // The method is looked up with the signature (int, int, String). If the lookup or
                // the call throws, the catch branch decides the result.
                val method = AppOpsManager::class.java.getMethod(
                    "checkOpNoThrow",
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java
                )
                val result = method.invoke(
                    ops,
                    10008,
                    android.os.Process.myUid(),
                    context.packageName
                ) as Int
                // Every mode other than MODE_ALLOWED counts as not allowed.
                return result == AppOpsManager.MODE_ALLOWED
            } catch (e: Exception) {
                e.printStackTrace()
                // When the reflective check fails, oppo and realme report false, and the other
                // listed brands report true.
                return !(Build.BRAND.lowercase() == oppoBrand ||
                        Build.BRAND.lowercase() == realmeBrand)
            }
        } else {
            return true
        }
    }
}
