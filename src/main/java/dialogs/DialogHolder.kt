package dialogs

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.callbacks.CallbackLambda
import app.listeners.DialogCancelListener
import app.listeners.DialogClickListener
import com.bumptech.glide.c_2
import com.utils.antivirustoolkit.R

/**
 * A yes/no confirmation: the positive button reports true and the negative button or a cancel
 * (back, tap outside) reports false to [callback], each after dismissing [dialog]
 * (DialogClickListener kinds 0 and 1, DialogCancelListener kind 0). CallbackLambda kind 2 stores
 * the shown dialog in [dialog].
 */
class DialogHolder(
    activity: Activity,
    message: String,
    @JvmField val callback: (Boolean) -> Unit
) {
    @JvmField
    var dialog: AlertDialog? = null

    init {
        val view = activity.layoutInflater.inflate(R.layout.dialog_message, null)
        view.findViewById<TextView>(R.id.message).text = message
        val builder = c_2.m(activity)
            .setPositiveButton(android.R.string.ok, DialogClickListener(this, 0))
            .setNegativeButton(R.string.cancel, DialogClickListener(this, 1))
            .setOnCancelListener(DialogCancelListener(this, 0))
        c_2.D(activity, view, builder, 0, "", true, CallbackLambda(this, 2) as (Any?) -> Any?, 0)
    }
}
