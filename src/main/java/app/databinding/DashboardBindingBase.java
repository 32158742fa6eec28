/*
 * Base for the dashboard binding. It holds the two view models, four layout containers and two
 * included layout bindings, and leaves the view-model setters to a subclass. The 2 passed to super
 * reserves two observed-field slots, which the subclass uses for the two included bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.ui.MainViewModel;
import com.utils.antivirustoolkit.ui.dashboard.DashboardViewModel;

public abstract class DashboardBindingBase extends ViewDataBinding {

    /**
     * Written by the subclass's setMainViewModel and read on each binding pass; it may be null.
     */
    public MainViewModel mMainViewModel;

    public DashboardViewModel mDashboardViewModel;

    @NonNull

    public final FrameLayout scanButtonContainer;

    @NonNull

    public final ConstraintLayout arrowLayout;

    @NonNull

    public final ConstraintLayout contentLayout;

    @NonNull

    public final FrameLayout scanFrame;

    /**
     * Binding of an included layout, set once in the constructor; the subclass forwards
     * invalidation and pending checks to it.
     */
    public final DashboardBaseBinding extraAction;

    public final AboutBinding bottomSheet;

    public DashboardBindingBase(
            Object _bindingComponent, View _root, AboutBinding bottomSheet,
            DashboardBaseBinding extraAction, ConstraintLayout contentLayout,
            FrameLayout scanFrame, FrameLayout scanButtonContainer,
            ConstraintLayout arrowLayout) {
        super(_bindingComponent, _root, 2);
        this.bottomSheet = bottomSheet;
        this.extraAction = extraAction;
        this.contentLayout = contentLayout;
        this.scanFrame = scanFrame;
        this.scanButtonContainer = scanButtonContainer;
        this.arrowLayout = arrowLayout;

    }
    public abstract void setMainViewModel(@Nullable MainViewModel viewModel);

    public abstract void setDashboardViewModel(@Nullable DashboardViewModel viewModel);

}
