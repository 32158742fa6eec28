/*
 * Abstract data binding that holds a single NativeAdsSmall view as adView, with no observed
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.ui.native_ads.NativeAdsSmall;

public abstract class NativeAdBinding extends ViewDataBinding {

    public final NativeAdsSmall adView;

    public static final int DEFAULT_INDEX = 0;

    public NativeAdBinding(Object obj, View view, NativeAdsSmall nativeAdsSmall) {
        super(obj, view, DEFAULT_INDEX);
        this.adView = nativeAdsSmall;
    }
}
