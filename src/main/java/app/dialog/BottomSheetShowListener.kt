/*
 * Configures a bottom sheet at the moment its dialog is shown, and the id passed with the fragment
 * decides what is done. Each branch casts the fragment to the class its id stands for and reads
 * one constant from that class. It then casts the shown dialog to BottomSheetDialog and clears the
 * background of its design_bottom_sheet frame. Branches 0 to 3 also open the sheet to
 * STATE_EXPANDED, while id 4 and every other id leave its state as it is. FilterAppsDialog
 * registers this listener with id 0 and SortAppsDialog with id 1, both from onCreateDialog.
 */
package app.dialog

import android.content.DialogInterface
import android.widget.FrameLayout
import app.filter.AppsSortDialogFragment
import app.filter.FilterDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dialog.DeleteApprovingDialog
import dialog.PermissionDialog

// id tells which bottom sheet fragment this listener belongs to; ids 0-3 also expand the sheet
class BottomSheetShowListener(private val bottomSheetDialogFragment: BottomSheetDialogFragment, val id: Int) : DialogInterface.OnShowListener {
    /**
     * Runs once the dialog is on screen, so the design_bottom_sheet view can be found. The id must
     * match the fragment's class: a FilterAppsDialog passed with id 1, for example, fails the cast
     * in branch 1 with a ClassCastException. A null dialogInterface likewise fails the cast to
     * BottomSheetDialog.
     */
    override fun onShow(dialogInterface: DialogInterface?) {
        // Declared without a value; every branch below, else included, assigns it exactly once,
        // which Kotlin requires before a val is used.
        val dialog:BottomSheetDialog ;
        when(id){
            0 -> {
                val dialogFragment = bottomSheetDialogFragment as FilterAppsDialog
                dialog  = dialogInterface as BottomSheetDialog
                val bottomSheetInternal = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                // With ?. a missing frame just skips this step, while the !! below throws a
                // NullPointerException for the same missing view.
                bottomSheetInternal?.background = null

                val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                // BottomSheetBehavior.from fetches the behavior attached to the frame; setting
                // STATE_EXPANDED opens the sheet fully rather than at its peek height.
                BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED

            }
            1 -> {
                val dialogFragment = bottomSheetDialogFragment as SortAppsDialog
                val defSortId = SortAppsDialog.defaultSort
                dialog  = dialogInterface as BottomSheetDialog
                val bottomSheetInternal = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheetInternal?.background = null

                val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED

            }
            2 -> {
                val dialogFragment = bottomSheetDialogFragment as FilterDialogFragment
                val viewType = FilterDialogFragment.viewType
                dialog  = dialogInterface as BottomSheetDialog
                val bottomSheetInternal = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheetInternal?.background = null

                val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED

            }
            3-> {
                val dialogFragment = bottomSheetDialogFragment as AppsSortDialogFragment
                val parent_ID = AppsSortDialogFragment.STYLE_INDEX
                dialog  = dialogInterface as BottomSheetDialog
                val bottomSheetInternal = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheetInternal?.background = null

                val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED

            }
            // Id 4 clears the background but, like else, does not expand the sheet.
            4-> {
                val dialogFragment = bottomSheetDialogFragment as DeleteApprovingDialog
                val parent_ID = DeleteApprovingDialog.DEFAULT_STYLE
                dialog  = dialogInterface as BottomSheetDialog
                val bottomSheetInternal = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheetInternal?.background = null
            }
            else -> {
                // Any id other than 0 to 4, negative ones included, is treated as a
                // PermissionDialog, and nothing here changes the sheet's state.
                val dialogFragment = bottomSheetDialogFragment as PermissionDialog
                val parent_ID = PermissionDialog.DEFAULT_STYLE
                dialog  = dialogInterface as BottomSheetDialog
                val bottomSheetInternal = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheetInternal?.background = null

            }

        }
    }

}
