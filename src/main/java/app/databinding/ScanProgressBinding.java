/*
 * Base type for the scan progress layout: holds the nine views a concrete binding maps from the
 * layout, plus the bindable scan type that selects the texts shown. Subclasses implement
 * setProgress. It observes no local fields, so only setters cause rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.utils.antivirustoolkit.ui.progress.PercentView;

import app.model.ScanType;

public abstract class ScanProgressBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final PercentView percentView;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final LinearProgressIndicator duplicateProgressIndicator;

  @NonNull
  public final TextView scanProgressText;

  @NonNull
  public final FrameLayout shieldContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Read by the subclass's executeBindings to pick the title and description resources; null until
   * setProgress is called.
   */
  @Bindable
  public ScanType mProgress;

  public ScanProgressBinding(final Object _bindingComponent, final View _root,
      final TextView descriptionText, final LottieAnimationView lottieView,
      final TextView percentText, final PercentView percentView,
      final LinearProgressIndicator progressIndicator,
      final LinearProgressIndicator duplicateProgressIndicator, final TextView scanProgressText,
      final FrameLayout shieldContainer, final TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.descriptionText = descriptionText;
    this.lottieView = lottieView;
    this.percentText = percentText;
    this.percentView = percentView;
    this.progressIndicator = progressIndicator;
    this.duplicateProgressIndicator = duplicateProgressIndicator;
    this.scanProgressText = scanProgressText;
    this.shieldContainer = shieldContainer;
    this.titleText = titleText;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the texts change on
   * the next binding pass rather than at once.
   */
  public abstract void setProgress(@Nullable ScanType progress);
}
