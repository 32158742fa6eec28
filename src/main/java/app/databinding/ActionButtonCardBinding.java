/*
 * Concrete binding for an action card that maps the layout's views and pushes an AppSectionState
 * into its title, icon and subtitle views through AppUtils. setUiState and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those flags under
 * the same lock and runs the AppUtils calls when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.model.AppSectionState;
import app.prompt.AppUtils;

import com.utils.antivirustoolkit.R;

public final class ActionButtonCardBinding extends ActionCardBinding {
  /**
   * Maps the actionButton id to slot 4. The other slots are filled from views tagged for binding,
   * and the constructor clears those tags.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Bit 0x1 marks that uiState changed and 0x2 marks a full invalidation. The -1 set in the
   * constructor is overwritten by invalidateAll.
   */
  public long mDirtyFlags;

  static {
    final SparseIntArray sPreViewsWithIds = new SparseIntArray();
    sPreViewsWithIds.put(R.id.actionButton, 4);
    sViewsWithIds = sPreViewsWithIds;
  }

  public ActionButtonCardBinding(View _root, DataBindingComponent _bindingComponent) {
    // Five slots: the root layout at 0, the icon at 1, the subtitle at 2, the title at 3 and the
    // action button at 4.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, null, sViewsWithIds));
  }

  private ActionButtonCardBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    super(_root, (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , _bindingComponent
        );
    // type-checks a view that has no field of its own
    AppCompatButton actionButton = (AppCompatButton) bindings[4];
    this.mDirtyFlags = -1L;
    this.titleView.setTag(null);
    this.iconView.setTag(null);
    this.rootLayout.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
    // Only id 7, the same id that setUiState notifies, is accepted. Any other id returns false so
    // the caller knows nothing was bound.
    if (7 == variableId) {
      setUiState((AppSectionState) variable);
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
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AppSectionState uiState = mUiState;

    // 0x3 covers both the uiState bit and the invalidate-all bit, so both the first bind and every
    // later setUiState run these three calls.
    if ((dirtyFlags & 0x3L) != 0) {
        AppUtils.setSectionDescription(this.titleView, uiState);
        AppUtils.setSectionIcon(this.iconView, uiState);
        AppUtils.setSectionTitle(this.subtitleView, uiState);
    }
  }
}
