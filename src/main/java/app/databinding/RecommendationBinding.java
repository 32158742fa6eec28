/*
 * Abstract binding for a recommendation screen that holds copy and share buttons, a RecyclerView,
 * a RecommendationView, an included ToolbarBinding and the current AppSectionState. setUiState is
 * left to the concrete class.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AppSectionState;

import com.google.android.material.button.MaterialButton;
import com.utils.antivirustoolkit.ui.recommendation.RecommendationView;

public abstract class RecommendationBinding extends ViewDataBinding {
  public final MaterialButton copyButton;

  public final RecyclerView infoRecycler;

  public final RecommendationView recommendationView;

  public final AppCompatImageButton shareButton;

  public final ToolbarBinding toolbar;

  /**
   * Null until setUiState stores a value.
   */
  public AppSectionState mUiState;

  public RecommendationBinding(Object _bindingComponent, View _root, MaterialButton copyButton,
      RecyclerView infoRecycler, RecommendationView recommendationView,
      AppCompatImageButton shareButton, ToolbarBinding toolbar) {
    // One observed field: the included toolbar, which InfoDeviceBinding registers as field 0 with
    // setContainedBinding.
    super(_bindingComponent, _root, 1);
    this.copyButton = copyButton;
    this.infoRecycler = infoRecycler;
    this.recommendationView = recommendationView;
    this.shareButton = shareButton;
    this.toolbar = toolbar;
  }

  public abstract void setUiState(AppSectionState uiState);
}
