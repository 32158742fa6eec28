/*
 * Carries out one of several actions on the details fragment, picked by the mode number given at
 * construction. Some modes chain to others: mode 1 opens a delete dialog holding a mode-0
 * runnable, and mode 4 builds a CalibrationAction that holds a mode-3 runnable. Mode 2 exports the
 * paths of the selected items on a background thread. Any mode outside 0 to 4 copies the first
 * selected path to the clipboard.
 */
package app.filemanager.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.callbacks.CalibrationAction
import app.callbacks.ExportTextTask
import dialog.DeleteApprovingDialog
import app.listeners.PasswordPrompt
import app.util.FileHelpers
import app.helpers.ensureBackgroundThread
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsFragment

/**
 * Implements a no-argument function type, so an instance can be passed wherever a plain callback
 * is expected.
 */
internal class DetailsActionRunnable(
    private val fragment: FileManagerDetailsFragment,
    private val mode: Int,
) : () -> Unit {
    override fun invoke(): Unit = fragment.run {
        when (mode) {
            // Publishes the current viewModel.files value through mainViewModel.wifiInfo.
            0 -> mainViewModel.wifiInfo.value = viewModel.files.value
            // The dialog gets a mode-0 runnable as its action, so the publish step above is left
            // to the dialog.
            1 -> DeleteApprovingDialog(DetailsActionRunnable(fragment, 0))
                .show(childFragmentManager, "TAG")
            2 -> {
                // The capacity is sized from all items, but only the selected items are walked,
                // and collectPaths appends their paths into this list.
                val paths = ArrayList<String>(adapter.items.size)
                for (item in adapter.selectedItems) {
                    adapter.collectPaths(item.path, paths)
                }
                ExportTextTask(paths, adapter.context, 3, adapter.context.packageName)
                    .run(::ensureBackgroundThread)
            }
            3 -> {
                adapter.updateSelection()
                // After refreshing the selection, a mode-1 HideLoadingRunnable is posted to the
                // main looper 1500 ms later.
                Handler(Looper.getMainLooper()).postDelayed(HideLoadingRunnable(fragment, 1), 1500)
            }
            4 -> {
                val confirmAction = CalibrationAction(2, adapter, DetailsActionRunnable(fragment, 3))
                with(adapter.context) {
                    // When protection is off, confirmAction runs at once; when it is on, it runs
                    // only from the PasswordPrompt callback, which gets the stored hash and
                    // protection type.
                    val isProtected = FileHelpers.getConfig(this).prefs.getBoolean("delete_password_protection", false)
                    if (isProtected) {
                        val hash = FileHelpers.getConfig(this).prefs.getString("delete_password_hash", "")!!
                        val protectionType = FileHelpers.getConfig(this).prefs.getInt("delete_protection_type", 0)
                        PasswordPrompt(this, hash, protectionType) { confirmAction() }
                    } else {
                        confirmAction()
                    }
                }
            }
            else -> {
                // first() throws on an empty selection.
                val firstPath = adapter.selectedItems.first().path
                with(adapter.context) {
                    val clip = ClipData.newPlainText(getString(R.string.simple_commons), firstPath)
                    val manager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    manager.setPrimaryClip(clip)
                    val label = getString(R.string.value_copied_to_clipboard_show)
                    // The clipboard message is a format string with the copied path put into it.
                    FileHelpers.showToastMessage(this, 0, String.format(label, firstPath))
                }
            }
        }
    }
}
