/*
 * Picks a toast from a copied-file count: equal to expected means success, 0 means failure, and
 * anything else means partial. For example, with expected 5, a count of 3 shows the partial
 * message.
 */
package app.filebrowser

import app.util.FileHelpers
import com.utils.antivirustoolkit.R

class CopyResultToast(
    private val expected: Int,
    private val fileBrowser: FileListAdapter,
): (Int) -> Unit {
    override fun invoke(it: Int): Unit {
        if (it == expected)
            FileHelpers.showToast(R.string.copying_success, fileBrowser.activity, 0)
        else if (it == 0)
            FileHelpers.showToast(R.string.copy_failed, fileBrowser.activity, 0)
        else
            FileHelpers.showToast(R.string.copying_success_partial, fileBrowser.activity, 0)
    }

}
