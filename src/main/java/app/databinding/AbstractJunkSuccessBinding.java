/*
 * Holds the views of the junk clean success screen for data binding. A subclass passes every view
 * to the protected constructor, which stores each one in a final field, so the references are set
 * once and never change for the binding's life. No observable fields are registered with the base
 * class, so these views change only when calling code sets them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Junk clean success screen: the success header, the cleaned size, the result list, the native ad and the recommendations.
 */
public abstract class AbstractJunkSuccessBinding extends ViewDataBinding {
    /**
     * The ad view itself. It is kept apart from adContainer, the CardView of the same screen, so
     * code showing or hiding the ad may need both references.
     */
    @NonNull
    public final com.utils.antivirustoolkit.ui.native_ads.NativeAdsBig nativeAdView;
    @NonNull
    public final View bgGreen;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton doneButton;
    @NonNull
    public final View iconCenter;
    @NonNull
    public final android.widget.ImageView iconSuccess;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView junkResultList;
    @NonNull
    public final androidx.cardview.widget.CardView adContainer;
    @NonNull
    public final com.utils.antivirustoolkit.ui.recommendation.RecommendationView recommendationView;
    /**
     * The text view for the cleaned size.
     */
    @NonNull
    public final android.widget.TextView size;
    @NonNull
    public final android.widget.TextView subtitle;
    @NonNull
    public final android.widget.TextView title;

    protected AbstractJunkSuccessBinding(Object _bindingComponent, View _root, com.utils.antivirustoolkit.ui.native_ads.NativeAdsBig nativeAdView, View bgGreen, androidx.appcompat.widget.AppCompatButton doneButton, View iconCenter, android.widget.ImageView iconSuccess, androidx.recyclerview.widget.RecyclerView junkResultList, androidx.cardview.widget.CardView adContainer, com.utils.antivirustoolkit.ui.recommendation.RecommendationView recommendationView, android.widget.TextView size, android.widget.TextView subtitle, android.widget.TextView title) {
        // A local field count of zero tells the base class there are no observable values to watch
        // for this binding.
        super(_bindingComponent, _root, 0);
        this.nativeAdView = nativeAdView;
        this.bgGreen = bgGreen;
        this.doneButton = doneButton;
        this.iconCenter = iconCenter;
        this.iconSuccess = iconSuccess;
        this.junkResultList = junkResultList;
        this.adContainer = adContainer;
        this.recommendationView = recommendationView;
        this.size = size;
        this.subtitle = subtitle;
        this.title = title;
    }
}
