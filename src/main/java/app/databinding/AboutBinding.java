/*
 * Holds the views of a sheet with two cards and two buttons, along with a dashboard view model.
 * Subclasses fill the fields from one mapped view array and decide how setting the model triggers
 * a rebind. getSheetRoot returns the same layout as container.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.ui.dashboard.DashboardViewModel;

public abstract class AboutBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final TextView descriptionText;
    public final AppCompatButton negativeButton;
    public final AppCompatButton positiveButton;
    public final TextView titleText;

    /**
     * Set through setViewModel and read again on each rebind pass.
     */
    public DashboardViewModel viewModel;

    public AboutBinding(final Object o, final View view, final ConstraintLayout container, final AppCompatButton positiveButton, final AppCompatButton negativeButton, final TextView titleText, final TextView descriptionText) {
        // The 2 is the count of local observer slots; the subclass uses slot 0 and slot 1 for its
        // two card LiveData sources.
        super(o, view, 2);
        this.container = container;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public abstract void setViewModel(final DashboardViewModel viewModel);

    /** Kotlin callers read the sheet's root as sheetRoot. */
    public ConstraintLayout getSheetRoot() {
        return container;
    }
}
