/*
 * Holds the views of the antivirus result screen for data binding. A subclass hands each view to
 * the protected constructor, which stores it once in a final field, and the fields never change
 * afterwards. Two RecyclerViews are kept, one for results and one for statistics, and no
 * observable fields are registered with the base class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Antivirus result screen: the success header, the result and statistic lists, the native ad and the recommendations.
 */
public abstract class AntivirusResultBindingBase extends ViewDataBinding {
    /**
     * adView is the native ad view, while nativeAd is a CardView, a separate reference on the same
     * screen.
     */
    @NonNull
    public final com.utils.antivirustoolkit.ui.native_ads.NativeAdsBig adView;
    @NonNull
    public final View bgGreen;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton backButton;
    @NonNull
    public final View iconCenter;
    @NonNull
    public final android.widget.ImageView iconSuccess;
    @NonNull
    public final androidx.cardview.widget.CardView nativeAd;
    @NonNull
    public final com.utils.antivirustoolkit.ui.recommendation.RecommendationView recommendationView;
    /**
     * resultResultList and statisticResultList are distinct lists of the same type. Keep their
     * order in the constructor matched, since a swap would still compile.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView resultResultList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView statisticResultList;
    @NonNull
    public final android.widget.TextView textStatus;
    @NonNull
    public final android.widget.TextView title;

    protected AntivirusResultBindingBase(Object _bindingComponent, View _root, com.utils.antivirustoolkit.ui.native_ads.NativeAdsBig adView, View bgGreen, androidx.appcompat.widget.AppCompatButton backButton, View iconCenter, android.widget.ImageView iconSuccess, androidx.cardview.widget.CardView nativeAd, com.utils.antivirustoolkit.ui.recommendation.RecommendationView recommendationView, androidx.recyclerview.widget.RecyclerView resultResultList, androidx.recyclerview.widget.RecyclerView statisticResultList, android.widget.TextView textStatus, android.widget.TextView title) {
        // The zero tells the base class there are no observable fields to watch.
        super(_bindingComponent, _root, 0);
        this.adView = adView;
        this.bgGreen = bgGreen;
        this.backButton = backButton;
        this.iconCenter = iconCenter;
        this.iconSuccess = iconSuccess;
        this.nativeAd = nativeAd;
        this.recommendationView = recommendationView;
        this.resultResultList = resultResultList;
        this.statisticResultList = statisticResultList;
        this.textStatus = textStatus;
        this.title = title;
    }
}
