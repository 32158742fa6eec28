/*
 * Shows a bottom sheet of sort orders grouped under three title rows, and hands the order the
 * caller passed in to the adapter. onViewCreated builds a fixed list of (SortOrder, isTitle)
 * pairs. It gives that list, this dialog as SortDialogCallback and sortOptions to
 * AppFilterMultiAdapter. onCreateDialog attaches BottomSheetShowListener with id 1, which expands
 * the sheet and reads defaultSort from the companion.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.FilterDialogBinding
import app.filemanager.details.DetailsObserverLambda
import app.model.SortOrder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity

class SortAppsDialog(private val sortOptions: SortOrder? = null, detailsListener: DetailsObserverLambda? = null): BottomSheetDialogFragment(), SortDialogCallback{
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =  super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener(this, 1))
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        try {
            (activity as MainActivity).logCurrentScreen()
        }catch (ex: Exception){
            ex.printStackTrace()
        }
    }
    val listener = detailsListener;
    lateinit var binding: FilterDialogBinding;
    lateinit var adapter: AppFilterMultiAdapter

    /**
     * Pairs of an order and a flag that marks title rows; it is private, so only this class fills
     * it.
     */
    private val items = ArrayList<Pair<SortOrder, Boolean>>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_apps_sort, container, false)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system (rotation, process restore) without the order it was shown with.
        if (sortOptions == null) return dismiss()
        val mActivity = try {
            activity as MainActivity
        }catch (ex: Exception){
            ex.printStackTrace()
            null
        }
        // entries flagged true are section titles
        items.add(Pair(SortOrder.TITLE_NAME, true))
        // The nine rows follow the pattern title, then two options, three times over. Indices 0, 3
        // and 6 are titles, so index 4 is SIZE_MAX under TITLE_SIZE.
        items.add(Pair(SortOrder.AZ, false))
        items.add(Pair(SortOrder.ZA, false))
        items.add(Pair(SortOrder.TITLE_SIZE, true))
        items.add(Pair(SortOrder.SIZE_MAX, false))
        items.add(Pair(SortOrder.SIZE_MIN, false))
        items.add(Pair(SortOrder.TITLE_TIME, true))
        items.add(Pair(SortOrder.TIME_MAX, false))
        items.add(Pair(SortOrder.TIME_MIN, false))


        // sortOptions is non-null here because of the early return above, and as a private val it
        // smart-casts for the adapter.
        adapter = AppFilterMultiAdapter(items, this@SortAppsDialog, sortOptions)
        binding.filterRecycler.adapter = adapter
        binding.positiveButton.setOnClickListener {
            dismiss()
        }

    }

    companion object{
        /**
         * Read by BottomSheetShowListener when it handles id 1.
         */
        const val defaultSort = 0

    }



}
