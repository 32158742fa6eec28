/*
 * Abstract data binding for a sort dialog that holds a RecyclerView of options and a positive
 * button; the static inflate creates it from its layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FilterDialogBinding extends ViewDataBinding {

    public final RecyclerView filterRecycler;
    public final AppCompatButton positiveButton;

    public static final int DEFAULT_INDEX = 0;

    public FilterDialogBinding(Object bindingComponent, View view, RecyclerView recyclerView, AppCompatButton appCompatButton) {
        super(bindingComponent, view, DEFAULT_INDEX);

        this.filterRecycler = recyclerView;
        this.positiveButton = appCompatButton;
    }

    /** The sort sheet of the apps monitoring screen (dialog_apps_sort). */
    public static FilterDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns a generic type, inferred here as FilterDialogBinding, so a
        // layout bound to another binding class would fail with ClassCastException at runtime.
        return DataBindingUtil.inflate(inflater, com.utils.antivirustoolkit.R.layout.dialog_apps_sort, root, attachToRoot);
    }
}
