/*
 * Abstract base binding that holds the views of a recommendation layout as final fields, together
 * with the current AppSectionState. It leaves setItemState to a concrete subclass. Subclasses pass
 * the located views, including a nested toolbar binding, to the constructor, which stores them for
 * direct access by callers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AppSectionState;
import com.google.android.material.button.MaterialButton;
import com.utils.antivirustoolkit.ui.recommendation.RecommendationView;

abstract public class RecommendationBinding2 extends ViewDataBinding {

    /**
     * Current item state, null until assigned; left for subclasses to set and read while binding.
     */
    public AppSectionState mItemState;
    public final ImageView headerImage;
    public final MaterialButton actionButton;
    public final RecyclerView topRecycler;
    public final RecyclerView bottomRecycler;
    public final TextView titleText;
    public final AppCompatButton primaryButton;
    public final RecommendationView recommendationView;
    public final ImageView arrowIcon;
    public final AppCompatImageButton closeButton;
    public final TextView summaryText;
    /**
     * A nested binding for an included layout rather than a plain view.
     */
    public final AbstractToolbarBinding sectionContainer;
    public RecommendationBinding2(Object bindingComponent, View root
        , ImageView headerImage, MaterialButton actionButton, RecyclerView topRecycler, RecyclerView bottomRecycler
        , TextView titleText, AppCompatButton primaryButton, RecommendationView recommendationView
        , ImageView arrowIcon, AppCompatImageButton closeButton, TextView summaryText, AbstractToolbarBinding sectionContainer
    ) {
        // The last argument reserves one local field slot in ViewDataBinding for observed values,
        // which subclasses refer to by local id 0.
        super(bindingComponent, root, 1);
        this.headerImage = headerImage;
        this.actionButton = actionButton;
        this.topRecycler = topRecycler;
        this.bottomRecycler = bottomRecycler;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.recommendationView = recommendationView;
        this.arrowIcon = arrowIcon;
        this.closeButton = closeButton;
        this.summaryText = summaryText;
        this.sectionContainer = sectionContainer;
    }
    /**
     * Subclasses decide how the new state is stored and which views it refreshes.
     */
    public abstract void setItemState(AppSectionState ItemState);
}
