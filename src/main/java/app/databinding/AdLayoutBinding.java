package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.utils.antivirustoolkit.R;

/**
 * View binding of view_ad_layout, the ad block the apps monitoring screen includes: the ad
 * container (hidden until ads are enabled) and its button.
 */
public final class AdLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final ImageButton adButton;

    private AdLayoutBinding(@NonNull FrameLayout adContainer, @NonNull ImageButton adButton) {
        this.adContainer = adContainer;
        this.adButton = adButton;
    }

    /** The container is the root of the included layout. */
    @Override
    @NonNull
    public View getRoot() {
        return adContainer;
    }

    /**
     * Binds an inflated view_ad_layout. A root that is not the layout's FrameLayout, or that lacks
     * the adButton child, throws, as a generated view binding does.
     */
    @NonNull
    public static AdLayoutBinding bind(@NonNull View rootView) {
        ImageButton adButton = rootView.findViewById(R.id.adButton);
        if (adButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(R.id.adButton));
        }
        return new AdLayoutBinding((FrameLayout) rootView, adButton);
    }
}
