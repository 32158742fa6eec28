/*
 * Binds a section list item to an AppSectionState. Setting the state marks a dirty bit and
 * schedules a rebind, and the next binding pass hands the state to AppUtils helpers that fill the
 * section icon, title and issue description. Dirty bits live in mDirtyFlags and are read and
 * cleared under the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.AppSectionState;
import app.prompt.AppUtils;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.data.models.AppSectionModel;

public final class AppSectionItemBinding extends AppSectionBindingBase {
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slots 4 and 5 are found by id; slots 0 to 3 come from the layout's binding tags.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.issuesCount, 4);
    sViewsWithIds.put(R.id.arrow, 5);
  }

  public AppSectionItemBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private AppSectionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], bindingComponent);
    this.issueDescription.setTag(null);
    this.sectionIcon.setTag(null);
    this.rootView.setTag(null);
    this.sectionTitle.setTag(null);
    setRootTag(root);
    // Leaves only the invalidate-all bit (0x4), so the first pass fills the views even if no state
    // was set, in which case the helpers receive null.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 7 is the one setItemState reports through notifyPropertyChanged; unknown ids return false
    // so the caller can tell the variable does not belong to this layout.
    if (7 == variableId) {
        setItemState((AppSectionState) variable);
    }
    else if (2 == variableId) {
        AppSectionModel item = (AppSectionModel) variable;
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setItemState(AppSectionState ItemState) {
    // The field is written before the bit is set, so a pass triggered by this call reads the new
    // state.
    this.mItemState = ItemState;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copy then clear under the lock, so bits set while the views are being updated schedule
        // another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        AppSectionState itemState = mItemState;
    // 0x5 combines the itemState bit and the invalidate-all bit; for example after setItemState
    // the flags are 0x1, 0x1 & 0x5 is nonzero, and all three helpers run with the current state.
    if ((dirtyFlags & 0x5L) != 0) {
            AppUtils.setSectionIssueDescription(this.issueDescription, itemState);
            AppUtils.setSectionIcon(this.sectionIcon, itemState);
            AppUtils.setSectionTitle(this.sectionTitle, itemState);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): itemState
        flag 2 (0x4L): invalidate all
  flag mapping end*/
}
