package dialogs

import android.app.Activity
import android.view.View

/**
 * The file-conflict dialog's state that its positive button (MultiActionClickListener kind 1)
 * reads: [view] holds the conflict_dialog_* radio group (skip 1, merge 3, keep both 4, anything
 * else 2) and the "apply to all" checkbox; [activity] gives the preferences the choice is stored
 * in; [callback] gets the resolution and the apply-to-all flag.
 */
class ConflictDialogHolder(
    @JvmField val activity: Activity,
    @JvmField val view: View,
    @JvmField val callback: (Int, Boolean) -> Unit
)
