/*
 * Asks the user in a bottom sheet to grant one kind of permission, with the title chosen by the
 * PermissionType supplied. The positive button runs the supplied callback and closes the sheet,
 * and the negative one only closes it. The permission and the callback exist only as constructor
 * values, so a sheet the system recreates lacks them and dismisses itself once its view is
 * created. Every dismissal asks the host MainActivity to log the current screen, and any failure
 * is printed and ignored.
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
import app.databinding.DialogBaseBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import app.model.PermissionType
import state.DialogState
import tasks.TaskRunnable

class PermissionDialog(
    private val permission: PermissionType? = null,
    callback: TaskRunnable? = null
) : BottomSheetDialogFragment() {

    /**
     * Typed to return Any?, so whatever the TaskRunnable returns is accepted, and the positive
     * button then discards it.
     */
    private val callback: (() -> Any?)? = callback

    private val initialState = DialogState.INITIAL

    /**
     * Assigned in onCreateView, which the lifecycle runs before onViewCreated sets the title and
     * listeners.
     */
    private lateinit var binding: DialogBaseBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener(this, 5))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_permission, container, false)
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
        // Recreated by the system (rotation, process restore) without its permission and callback.
        val permission = permission ?: return dismiss()
        val callback = callback ?: return dismiss()
        try {
            (activity as MainActivity).also {
            }
        } catch (e: Exception)
        { e.printStackTrace() }

        // Used as an expression, this when must cover every PermissionType value, so adding a
        // value stops compilation until it gets a title string here.
        binding.title.text = when (permission) {
            PermissionType.STORAGE -> getString(R.string.permission_storage_request)
            PermissionType.USAGE -> getString(R.string.permission_usage_request)
            PermissionType.LOCATION -> getString(R.string.permission_location_request)
            PermissionType.AUTOSTART -> getString(R.string.permission_autostart_request)
        }

        binding.negativeButton.setOnClickListener {
            dismiss()
        }

        // The callback runs before dismiss, while the fragment is still attached to its activity.
        binding.positiveButton.setOnClickListener {
            callback()
            dismiss()
        }

    }

    companion object {
        /** Read by BottomSheetShowListener when it handles this sheet. */
        const val DEFAULT_STYLE = 0
    }
}
