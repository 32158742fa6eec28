/*
 * Binds the device info screen by mapping eight slots, one of which is an included toolbar
 * binding. It forwards AppSectionState to that toolbar and keeps the toolbar's lifecycle owner,
 * invalidation and pending state in step with its own. setUiState and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings pushes uiState into the toolbar when needed
 * and then always runs the toolbar's own pending bindings. The two view model ids are accepted
 * without being stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AppSectionState;

import com.google.android.material.button.MaterialButton;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainViewModel;
import com.utils.antivirustoolkit.ui.info_device.InfoDeviceViewModel;
import com.utils.antivirustoolkit.ui.recommendation.RecommendationView;

public final class InfoDeviceBinding extends RecommendationBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new IncludedLayouts(8);
    // The layout tagged in slot 1 includes view_toolbar; that binding is placed in slot 2 and
    // later passed on as toolbar.
    sIncludes.setIncludes(1, 
            new String[] {"view_toolbar"},
            new int[] {2},
            new int[] {R.layout.view_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.shareBtn, 3);
    sViewsWithIds.put(R.id.dataContainer, 4);
    sViewsWithIds.put(R.id.infoRecycler, 5);
    sViewsWithIds.put(R.id.copyBtn, 6);
    sViewsWithIds.put(R.id.recommendationView, 7);
  }

  /**
   * Bit 0x1 means the toolbar binding changed, 0x2 means uiState changed and 0x10 means a full
   * invalidation.
   */
  public long mDirtyFlags;

  public InfoDeviceBinding(View _root, DataBindingComponent _bindingComponent) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 8, sIncludes, sViewsWithIds));
  }

  private InfoDeviceBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root, (MaterialButton) bindings[6], (RecyclerView) bindings[5], (RecommendationView) bindings[7], (AppCompatImageButton) bindings[3], (ToolbarBinding) bindings[2]
        );
    // type-checks a view that has no field of its own
    LinearLayout dataContainer = (LinearLayout) bindings[4];
    this.mDirtyFlags = -1L;
    ((ScrollView) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    // Registers the toolbar as observed field 0, which routes its change notices to case 0 of
    // onFieldChange.
    setContainedBinding(this.toolbar);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 16L is 0x10. The toolbar is invalidated as well, so both bindings are redrawn.
            mDirtyFlags = 16L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included toolbar counts as pending for this binding too.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
    if (7 == variableId) {
      setUiState((AppSectionState) variable);
    }
    // the view models are accepted but not bound in this layout
    else if (6 == variableId) {
      MainViewModel mainViewModel = (MainViewModel) variable;
    }
    else if (11 == variableId) {
      InfoDeviceViewModel viewModel = (InfoDeviceViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUiState(AppSectionState UiState) {
    this.mUiState = UiState;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar(fieldId, (ToolbarBinding) object);
    }
    return false;
  }

  private boolean onChangeToolbar(int fieldId, ToolbarBinding toolbarBinding) {
    // only a change of the whole included binding marks it dirty
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the toolbar binding observes data with the same lifecycle owner as
    // this one.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AppSectionState uiState = mUiState;

    // 0x12 is 0x10 | 0x2, so a setUiState or a full invalidation pushes uiState into the toolbar.
    // A toolbar-only change (0x1) skips this step and is handled by executeBindingsOn below.
    if ((dirtyFlags & 0x12L) != 0) {
        this.toolbar.setToolbarViewModel(uiState);
    }
    // Runs the included binding's pending bindings on every pass, after it has received any new
    // state.
    executeBindingsOn(toolbar);
  }
}
