package alerts

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.callbacks.CallbackLambda
import app.listeners.MultiActionClickListener
import app.listeners.SpecialPath
import app.listeners.WriteAccessRequest
import com.bumptech.glide.c_2
import com.utils.antivirustoolkit.R

/**
 * Tells the user which folder to pick in the system folder picker before it opens, for the
 * storage kind [mode] names (PRIMARY: SD card root, SECONDARY: USB/OTG root, TERTIARY: the folder
 * itself). OK dismisses and runs [callback] (which opens the picker); the negative button
 * (MultiActionClickListener kind 4) and ViewClickListener only dismiss. CallbackLambda kind 9
 * stores the shown dialog in [dialog].
 */
class AlertDialogBuilder(
    activity: Activity,
    mode: WriteAccessRequest,
    private val callback: () -> Unit
) {
    @JvmField
    var dialog: AlertDialog? = null

    init {
        val view = activity.layoutInflater.inflate(R.layout.dialog_message, null)
        view.findViewById<TextView>(R.id.message).setText(
            when {
                mode === SpecialPath.PRIMARY -> R.string.write_access_sd_card
                mode === SpecialPath.SECONDARY -> R.string.write_access_otg
                else -> R.string.write_access_folder
            }
        )
        val builder = c_2.m(activity)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                dismiss()
                callback()
            }
            .setNegativeButton(R.string.cancel, MultiActionClickListener(this, 4))
        c_2.D(activity, view, builder, 0, "", false, CallbackLambda(this, 9) as (Any?) -> Any?, 0)
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
