package app.listeners

import android.content.Context
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.util.FileHelpers
import com.utils.antivirustoolkit.R
import java.security.MessageDigest

/**
 * Asks for the delete protection before a protected action: the entered PIN ([protectionType] 1)
 * or pattern/password (its cell numbers or text otherwise) is hashed with SHA-256 and compared
 * with [hash]; only a match runs [onConfirmed]. A wrong entry shows a toast and runs nothing. The
 * prompt shows as soon as it is built.
 */
class PasswordPrompt(
    private val context: Context,
    private val hash: String,
    private val protectionType: Int,
    private val onConfirmed: () -> Unit,
) {
    init {
        val input = EditText(context)
        input.inputType = if (protectionType == PROTECTION_PIN) {
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        } else {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        AlertDialog.Builder(context)
            .setTitle(R.string.enter_password)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> check(input.text.toString()) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun check(entered: String) {
        if (sha256(entered).equals(hash, ignoreCase = true)) {
            onConfirmed()
        } else {
            FileHelpers.showToast(R.string.wrong_password, context, 0)
        }
    }

    private fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray())
            .joinToString("") { "%02x".format(it) }

    companion object {
        const val PROTECTION_PIN = 1
    }
}
