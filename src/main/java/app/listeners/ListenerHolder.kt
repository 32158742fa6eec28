package app.listeners

import androidx.appcompat.app.AlertDialog

/**
 * Holds the dialog whose buttons its listeners act on (CallbackLambda kind 8 stores it once
 * shown). No caller in the app builds that kind.
 */
open class ListenerHolder {
    @JvmField
    var dialog: AlertDialog? = null
}
