package app.autostart

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager

/**
 * "Go to settings" of the protected-apps dialog: opens the first vendor auto-start screen of
 * AutoStartIntents that this device has; with none, nothing opens.
 */
class GoToSettingsClickListener(
    private val helper: ProtectedAppsHelper,
    private val context: Context
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        for (intent in AutoStartIntents.autoStartIntents) {
            if (context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                try {
                    context.startActivity(Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
