package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.brarora.BraroRaViewModel;
import app.model.AppSectionState;

/**
 * Base for the apps monitoring screen: the back, sort and filter buttons, the app list, the
 * loading view shown until the list is filled, and the included ad block. The section and the
 * view model are its variables.
 */
public abstract class BraroRaBinding extends ViewDataBinding {
    @NonNull
    public final AdLayoutBinding adLayout;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton filterButton;
    @NonNull
    public final FrameLayout loadingView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageButton sortButton;
    @NonNull
    public final TextView countText;
    @NonNull
    public final View filterContainer;
    @NonNull
    public final TextView sortLabel;

    @Nullable
    public AppSectionState mSection;
    @Nullable
    public BraroRaViewModel mViewModel;

    protected BraroRaBinding(Object _bindingComponent, View _root, AdLayoutBinding adLayout,
        ImageButton backButton, ImageButton filterButton, FrameLayout loadingView,
        RecyclerView recyclerView, ImageButton sortButton, TextView countText, View filterContainer,
        TextView sortLabel) {
        // No local fields are observed: the fragment observes the view model's LiveData itself.
        super(_bindingComponent, _root, 0);
        this.adLayout = adLayout;
        this.backButton = backButton;
        this.filterButton = filterButton;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.sortButton = sortButton;
        this.countText = countText;
        this.filterContainer = filterContainer;
        this.sortLabel = sortLabel;
    }

    public abstract void setSection(@Nullable AppSectionState section);

    public abstract void setViewModel(@Nullable BraroRaViewModel viewModel);
}
