/*
 * Shows a bottom sheet that asks the user to confirm a delete. Confirming runs the supplied
 * callback and then closes the sheet, and cancelling only closes it. The callback is held only in
 * a field set from the constructor, so a sheet the system recreates has none and dismisses itself
 * as soon as its view exists. Each dismissal asks the hosting MainActivity to log the current
 * screen, and any failure there, such as a different host activity, is printed and ignored.
 */
package dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.BottomSheetShowListener
import androidx.databinding.DataBindingUtil
import app.databinding.DialogButtonsBinding
import app.filemanager.details.DetailsActionRunnable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity

internal class DeleteApprovingDialog(
    callback: DetailsActionRunnable? = null,
) : BottomSheetDialogFragment() {

    /**
     * Held as a plain function type; because the DetailsActionRunnable is assigned here, it must
     * be usable as () -> Unit.
     */
    private val callback: (() -> Unit)? = callback

    /**
     * Assigned in onCreateView, which the fragment lifecycle runs before onViewCreated reads it.
     */
    private lateinit var binding: DialogButtonsBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener(this, 4))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_delete_approving, container, false)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        try {
            (activity as MainActivity).logCurrentScreen()
        } catch (e: Exception)
        { e.printStackTrace() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system (rotation, process restore) without its caller's callback.
        val callback = callback ?: return dismiss()
        try {
            (activity as MainActivity).also {
            }
        } catch (e: Exception)
        { e.printStackTrace() }

        // The callback runs before dismiss, so it executes while the sheet is still attached; if
        // it throws, the sheet stays open.
        binding.confirmButton.setOnClickListener {
            callback()
            dismiss()
        }

        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        /** Read by BottomSheetShowListener when it handles this sheet. */
        const val DEFAULT_STYLE = 0
    }
}
