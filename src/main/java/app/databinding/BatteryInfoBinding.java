/*
 * Binds the battery info screen by mapping eleven id-tagged views and an included toolbar layout
 * into the RecommendationBinding2 fields. The only bound value is the item state, which is
 * forwarded to the toolbar binding. setItemState and invalidateAll raise dirty bits and request a
 * rebind. executeBindings then pushes the state into the toolbar before running the toolbar's own
 * bindings. The toolbar binding is watched as local field 0 and gets this binding's lifecycle
 * owner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainViewModel;
import com.utils.antivirustoolkit.ui.info_battery.InfoBatteryViewModel;
import com.utils.antivirustoolkit.ui.recommendation.RecommendationView;

import app.model.AppSectionState;

public final class BatteryInfoBinding extends RecommendationBinding2 {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  /**
   * Bits in use: 0x1 toolbar binding changed, 0x2 item state set, 0x10 full rebind; every bit is
   * set until the constructor's invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  static {
    final ViewDataBinding.IncludedLayouts _includes = new ViewDataBinding.IncludedLayouts(13);
    final int[] _includesLayoutIds = {R.layout.view_toolbar,};
    _includes.setIncludes(0, new String[] {"view_toolbar" }, new int[] {1 }, _includesLayoutIds);
    final SparseIntArray _viewsWithIds = new SparseIntArray();
    _viewsWithIds.put(R.id.shareBtn, 2);
    _viewsWithIds.put(R.id.dataContainer, 3);
    _viewsWithIds.put(R.id.level, 4);
    _viewsWithIds.put(R.id.temperature, 5);
    _viewsWithIds.put(R.id.infoRecycler, 6);
    _viewsWithIds.put(R.id.copyBtn, 7);
    _viewsWithIds.put(R.id.shadowView, 8);
    _viewsWithIds.put(R.id.batteryView, 9);
    _viewsWithIds.put(R.id.recommendationView, 10);
    _viewsWithIds.put(R.id.energyRecycler, 11);
    _viewsWithIds.put(R.id.openBatterySettingsBtn, 12);
    sIncludes = _includes;
    sViewsWithIds = _viewsWithIds;
  }

  public BatteryInfoBinding(@NonNull final View root, @NonNull final DataBindingComponent bindingComponent) {
    // Thirteen slots: root at 0, the toolbar include at 1, and the id-tagged views at 2 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private BatteryInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[9]
        , (MaterialButton) bindings[7]
        , (RecyclerView) bindings[11]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[4]
        , (AppCompatButton) bindings[12]
        , (RecommendationView) bindings[10]
        , (ImageView) bindings[8]
        , (AppCompatImageButton) bindings[2]
        , (TextView) bindings[5]
        , (ToolbarBinding) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Watching the toolbar as local field 0 lets its changes reach onFieldChange.
    setContainedBinding(this.sectionContainer);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void setItemState(@Nullable AppSectionState itemState) {
    // Stored before the dirty bit is raised so the next executeBindings reads the new value;
    // property id 7 is the same id setVariable maps to this setter.
    this.mItemState = itemState;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 16 is bit 0x10, the full-rebind bit tested by the 0x12 mask in executeBindings.
      mDirtyFlags = 16L;
    }
    sectionContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (sectionContainer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 7 changes anything; ids 6 and 11 are accepted without effect and any other id
    // returns false.
    if (7 == variableId) {
      setItemState((AppSectionState) variable);
    }
    else if (6 == variableId) {
      // accepted but not bound by this layout
      MainViewModel viewModel = (MainViewModel) variable;
    }
    else if (11 == variableId) {
      // accepted but not bound by this layout
      InfoBatteryViewModel viewModel = (InfoBatteryViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSectionContainer((ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSectionContainer(ToolbarBinding SectionContainer, int fieldId) {
    // Only a whole-object change (field id 0) marks bit 0x1; that bit is outside the 0x12 mask, so
    // it reruns the toolbar's bindings without forwarding the state again.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.sectionContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void executeBindings() {
    final long dirtyFlags;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a setter that runs meanwhile leaves its
      // bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final AppSectionState itemState = mItemState;
    // 0x12 covers a new item state (0x2) or a full rebind (0x10). For example, after setItemState
    // alone the flags are 0x2 and the state is forwarded, while after only a toolbar change (0x1)
    // it is not; a null state is passed through as is.
    if ((dirtyFlags & 0x12L) != 0) {
      sectionContainer.setToolbarViewModel(itemState);
    }
    // The toolbar's pending bindings run last so they see the state just forwarded.
    executeBindingsOn(sectionContainer);
  }
}
