/*
 * Shows a bottom sheet of app sort orders in three titled groups and hands them, the current order
 * and itself as click callback to a FilterAdapter. The order given to the constructor drives
 * everything: without it the sheet dismisses itself as soon as its view exists. The sheet's only
 * button closes it, and destruction asks the MainActivity host to log the current screen.
 */
package app.filter

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.brarora.BraroRaCallback
import app.databinding.FilterDialogBinding
import app.dialog.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import app.model.AppsSortOrder

class AppsSortDialogFragment(private val sortPrefs: AppsSortOrder? = null, listener: BraroRaCallback? = null) : BottomSheetDialogFragment(), FilterClickCallback {

    private val listener: Function1<*, *>?

    lateinit var binding: FilterDialogBinding

    var adapter:FilterAdapter? = null

    init {
        this.listener=listener
    }

    /**
     * Each pair is a sort order and a flag that is true only for the TITLE_ entries that open each
     * group.
     */
    private val items = ArrayList<Pair<AppsSortOrder,Boolean>>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The show listener is attached before the dialog is displayed, so it runs on the first
        // show.
        dialog.setOnShowListener(BottomSheetShowListener(this,3))
        return dialog
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding =
            FilterDialogBinding.inflate(inflater, container, false)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The cast throws if the host is not a MainActivity; the exception is printed and ignored
        // so destruction still completes.
        try {
            (activity as MainActivity).logCurrentScreen()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system (rotation, process restore) without the order it was shown with.
        if (sortPrefs == null) return dismiss()
        try {
            // only checks that the host is a MainActivity
            activity as MainActivity
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Nine rows in three groups of three: name (A–Z, Z–A), storage (max, min), time (max,
        // min), each led by its title entry.
        items.add(Pair(AppsSortOrder.TITLE_NAME,true))
        items.add(Pair(AppsSortOrder.AZ,false))
        items.add(Pair(AppsSortOrder.ZA,false))

        items.add(Pair(AppsSortOrder.TITLE_STORAGE,true))
        items.add(Pair(AppsSortOrder.STORAGE_MAX,false))
        items.add(Pair(AppsSortOrder.STORAGE_MIN,false))

        items.add(Pair(AppsSortOrder.TITLE_TIME,true))
        items.add(Pair(AppsSortOrder.TIME_MAX,false))
        items.add(Pair(AppsSortOrder.TIME_MIN,false))

        // sortPrefs is smart-cast to non-null here by the early return above, since it is a
        // private val.
        adapter = FilterAdapter(items,this,sortPrefs)

        binding.filterRecycler.adapter = adapter
        // The positive button just closes the sheet; it does not read the adapter.
        binding.positiveButton.setOnClickListener (View.OnClickListener { this.dismiss() })



    }

    companion object {
        const val STYLE_INDEX = 0
    }

}
