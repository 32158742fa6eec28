/*
 * Abstract holder for the dashboard layout's views, built with one local field slot. Subclasses
 * pass the title, the root ConstraintLayout, the RecyclerView and the divider view from their
 * mapped bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.ui.dashboard.DashboardViewModel;

/**
 * Base for the dashboard. The view model sits in viewModel and is set through setViewModel.
 */
public abstract class DashboardBaseBinding extends ViewDataBinding {

    /**
     * Starts as null, and nothing in this class assigns it.
     */
    public DashboardViewModel viewModel;

    public DashboardBaseBinding(Object _bindingComponent, View _root
        , TextView titleText, ConstraintLayout rootLayout, RecyclerView recyclerView,
        View view
    ) {
        super(_bindingComponent, _root, 1);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        // The constructor's view parameter is stored in divider, so the argument's position
        // decides which view becomes the divider.
        this.divider = view;
    }
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View divider;

    /**
     * Accepts null; how the value is stored and observed is up to the subclass.
     */
    public abstract void setViewModel(@Nullable DashboardViewModel ViewModel);
}
