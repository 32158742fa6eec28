/*
 * Base binding for the sensor calibration success screen. It holds final references to the
 * screen's views, such as the ad card, recommendation view, result list and the fix and
 * more-devices buttons, along with two nullable view-model variables. SensorSuccessBinding fills
 * these from the inflated layout and implements the setters, which store the model, set a dirty
 * bit and ask for a rebind of the title, description and fix button.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.ui.MainViewModel;
import com.utils.antivirustoolkit.ui.native_ads.NativeAdsBig;
import com.utils.antivirustoolkit.ui.recommendation.RecommendationView;
import com.utils.antivirustoolkit.ui.sensor_calibration.success_last.SuccessLastViewModel;

public abstract class AbstractSensorSuccessBinding extends ViewDataBinding {

  // views
  @NonNull
  public final NativeAdsBig adView;

  @NonNull
  public final View bgGreen;

  @NonNull
  public final AppCompatButton fixButton;

  @NonNull
  public final AppCompatButton moreDevicesButton;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView iconSuccess;

  @NonNull
  public final CardView nativeAd;

  @NonNull
  public final RecommendationView recommendationView;

  @NonNull
  public final RecyclerView sensorResultList;

  @NonNull
  public final TextView title;

  // variables
  @Nullable
  public SuccessLastViewModel successLastViewModel;

  /**
   * This model's sensor list supplies the passed-of-total count shown in the title.
   */
  @Nullable
  public MainViewModel mainViewModel;

  // constructor
  public AbstractSensorSuccessBinding(@Nullable Object bindingComponent, @NonNull View root,
      @NonNull NativeAdsBig adView, @NonNull View bgGreen, @NonNull AppCompatButton fixButton,
      @NonNull AppCompatButton moreDevicesButton, @NonNull TextView desc,
      @NonNull ImageView iconSuccess, @NonNull CardView nativeAd,
      @NonNull RecommendationView recommendationView, @NonNull RecyclerView sensorResultList,
      @NonNull TextView title) {
    // One observed-field slot, which the subclass uses for the calibration result LiveData.
    super(bindingComponent, root, 1);
    this.adView = adView;
    this.bgGreen = bgGreen;
    this.fixButton = fixButton;
    this.moreDevicesButton = moreDevicesButton;
    this.desc = desc;
    this.iconSuccess = iconSuccess;
    this.nativeAd = nativeAd;
    this.recommendationView = recommendationView;
    this.sensorResultList = sensorResultList;
    this.title = title;
  }

  /**
   * In SensorSuccessBinding this model's calibration result size decides which of the fix button
   * and description is shown as visible; a null model counts as an empty result.
   */
  public abstract void setSuccessLastViewModel(@Nullable SuccessLastViewModel successLastViewModel);

  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);
}
