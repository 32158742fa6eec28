/*
 * Bottom sheet that lets the user tick any number of AppInfo filters and hands the ticked ones
 * back through onResult. onCreateView inflates the layout and stores the binding. onViewCreated
 * then builds items with one Pair per AppInfo value, marked true when that value appears in
 * selectedFilters, and gives that same list to a FilterItemAdapter. The title view and the action
 * button get FilterClickListener instances with positions 0 and 1, which change items in place or
 * read it to report the result, so the list, the adapter and the listeners share one mutable
 * state. The fragment lifecycle calls onCreateView before onViewCreated, which ensures the binding
 * exists when it is used.
 */
package app.filter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function1;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.utils.antivirustoolkit.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import app.databinding.RecyclerEmptyBinding;
import app.dialog.BottomSheetShowListener;
import z7.AppInfo;
import kotlin.jvm.internal.Intrinsics;

public final class FilterDialogFragment extends BottomSheetDialogFragment implements FilterListener {
    public static final int viewType = 0;
    /**
     * May be null, in which case no filter starts ticked.
     */
    public final List selectedFilters;
    /**
     * Receives a List of the ticked AppInfo values. A null value marks a sheet that was recreated
     * through the no-argument constructor.
     */
    public final Function1 onResult;
    /**
     * Holds one Pair of AppInfo and Boolean per filter and is shared with the adapter and with
     * both click listeners.
     */
    public final ArrayList items;
    public RecyclerEmptyBinding binding;
    public FilterItemAdapter adapter;

    public FilterDialogFragment(
            List selectedFilters,
            Function1 onResult
    ) {
        this.selectedFilters = selectedFilters;
        this.onResult = onResult;
        this.items = new ArrayList();
    }

    /** The constructor the system uses when it recreates the sheet (rotation, process restore). */
    public FilterDialogFragment() {
        this(null, null);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(dialog, "onCreateDialog(...)");
        // The listener is set on the Dialog before it is returned, so it is already in place when
        // the sheet is first shown.
        dialog.setOnShowListener(new BottomSheetShowListener(this, 2));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        RecyclerEmptyBinding recyclerEmptyBinding = RecyclerEmptyBinding.inflate(
                layoutInflater,
                viewGroup,
                false
        );
        Intrinsics.checkNotNullExpressionValue(recyclerEmptyBinding, "inflate(...)");
        // Stored before the null check below so getRoot can be reached. onViewCreated reads this
        // same field.
        this.binding = recyclerEmptyBinding;
        // 0 is DialogFragment.STYLE_NORMAL, so only the theme is changed.
        setStyle(0, R.style.BottomSheetDialog);
        ViewDataBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = binding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, bundle);
        // Recreated by the system without its caller's result callback.
        if (this.onResult == null) {
            // Nothing has been built or wired yet, so the empty sheet is closed at once.
            dismiss();
            return;
        }
        for (AppInfo filter : AppInfo.values()) {
            ArrayList arrayList = this.items;
            List list = this.selectedFilters;
            // Example: with selectedFilters [X], X is added as (X, true) and every other value as
            // (value, false). A null list gives false for every value.
            arrayList.add(
                    new Pair(filter, Boolean.valueOf(list != null && list.contains(filter)))
            );
        }
        // The adapter holds this same items list, so edits that FilterClickListener makes to items
        // show up once it calls notifyDataSetChanged.
        FilterItemAdapter adapter = new FilterItemAdapter(this.items, this);
        this.adapter = adapter;
        RecyclerEmptyBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.listView.setAdapter(adapter);
        RecyclerEmptyBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Position 0 makes a click on the title check every filter.
        binding2.titleView.setOnClickListener(new FilterClickListener(this, 0));
        RecyclerEmptyBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Position 1 falls to the default branch, which reports the ticked filters and dismisses
        // the sheet.
        binding3.actionButton.setOnClickListener(new FilterClickListener(this, 1));
    }
}
