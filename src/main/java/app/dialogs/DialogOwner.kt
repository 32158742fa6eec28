package app.dialogs

import androidx.appcompat.app.AlertDialog

/**
 * Something that keeps the dialog it shows, so it can dismiss it later (CallbackLambda kinds 4
 * and 5 store the dialog once shown). No caller in the app builds those kinds.
 */
open class DialogOwner {
    @JvmField
    var dialog: AlertDialog? = null
}
