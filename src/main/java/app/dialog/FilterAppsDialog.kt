/*
 * Shows a bottom sheet listing folder names, and a row is marked checked when its name is also in
 * checkedFolders. The constructor keeps the lists and the listener. onViewCreated turns them into
 * name/checked pairs in items and hands these to AppFilterAdapter, with this dialog as its
 * FilterDialogCallback. onCreateDialog attaches BottomSheetShowListener with id 0 so the sheet
 * opens expanded, and closing the sheet asks MainActivity to log the current screen.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.RecyclerEmptyBinding
import app.filemanager.details.DetailsObserverLambda
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity

class FilterAppsDialog(private val folders: List<String>? = null, private val checkedFolders: List<String>? = null,
                       detailsListener: DetailsObserverLambda? = null):
    BottomSheetDialogFragment(), FilterDialogCallback {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =  super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener(this, 0))
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A host that is not a MainActivity, or a fragment already detached, throws on the cast;
        // the exception is only printed and does not leave onDismiss.
        try {
            (activity as MainActivity).logCurrentScreen()
        }catch (ex: Exception){
            ex.printStackTrace()
        }
    }

    @JvmField val listener = detailsListener;
    /** Every folder name, which the select-all click checks again. */
    @JvmField val allNames = folders
    lateinit var binding: RecyclerEmptyBinding;
    lateinit var adapter: AppFilterAdapter

    /**
     * Filled only by onViewCreated, in the order of folders.
     */
    @JvmField val items = ArrayList<Pair<String, Boolean>>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_apps_filter, container, false)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system (rotation, process restore) without its caller's listener.
        if (listener == null) return dismiss()
        val mActivity = try {
            activity as MainActivity
        }catch (ex: Exception){
        ex.printStackTrace()
            null
        }

        folders?.forEach {
            // For folders ["A", "B"] and checkedFolders ["B"] this gives ("A", false) and ("B",
            // true); with checkedFolders null, every row is false.
            items.add(Pair(it, checkedFolders?.contains(it)?:false))
        }

        adapter = AppFilterAdapter(items, this@FilterAppsDialog)
        binding.listView.adapter = adapter
        binding.subtitleView.text = "Filter by folder"

        // The title and the action button both only close the sheet; nothing here reads the
        // checked states back.
        binding.titleView.setOnClickListener {
            dismiss()
        }

        binding.actionButton.setOnClickListener {
            dismiss()
        }

    }




}
