/*
 * Declares the view handles and the view-model slot for the sensor calibration success screen, and
 * leaves the binding logic to a subclass. The subclass passes in the views it has located. Callers
 * supply a CalibrationSuccessViewModel through setViewModel, which the subclass must turn into a
 * rebind of the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.utils.antivirustoolkit.ui.native_ads.NativeAdsBig;
import com.utils.antivirustoolkit.ui.sensor_calibration.success.CalibrationSuccessViewModel;

public abstract class CalibrationSuccessBinding extends ViewDataBinding {

    public final NativeAdsBig nativeAd;
    public final TextView title;
    public final ImageView imageView;
    public final com.airbnb.lottie.LottieAnimationView lottieView;
    public final @NonNull androidx.cardview.widget.CardView card;
    public final androidx.appcompat.widget.AppCompatButton nextButton;
    public final LinearLayout nextRow;
    /**
     * Not set by the constructor, so it stays null until setViewModel stores a value here.
     */
    public CalibrationSuccessViewModel viewModel;

    public CalibrationSuccessBinding(Object _bindingComponent, View _root,
                                        NativeAdsBig nativeAd, TextView title, ImageView imageView,
                                        LottieAnimationView lottieView, @NonNull CardView card,
                                        AppCompatButton nextButton, LinearLayout nextRow) {
        // The 2 tells ViewDataBinding to reserve two observed-field slots. The subclass registers
        // its two LiveData sources at indexes 0 and 1, so this count must cover every index it
        // uses.
        super(_bindingComponent, _root, 2);
        this.nativeAd = nativeAd;
        this.title = title;
        this.imageView = imageView;
        this.lottieView = lottieView;
        this.card = card;
        this.nextButton = nextButton;
        this.nextRow = nextRow;
    }

    public abstract void setViewModel(@Nullable com.utils.antivirustoolkit.ui.sensor_calibration.success.CalibrationSuccessViewModel viewModel);

}
