/*
 * Binds a file-category row to a FileSection. setItemState stores the section, sets a dirty bit
 * and schedules a rebind, and the binding pass passes the section to AppUtils helpers for the
 * category icon and title. The count view in slot 3 is located by id and not set here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.FileSection;
import app.prompt.AppUtils;
import com.utils.antivirustoolkit.R;

public final class CountBinding extends CountBindingBase {
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Only the count view is found by id; slots 0 to 2 come from the layout's binding tags.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.count, 3);
  }

  public CountBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private CountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
        bindingComponent);
    this.fileCategoryIcon.setTag(null);
    this.rootView.setTag(null);
    this.fileCategoryTitle.setTag(null);
    setRootTag(root);
    // Leaves only the invalidate-all bit (0x2), so the first pass runs the helpers even before a
    // section is set, passing null.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Id 7 matches the notifyPropertyChanged call in setItemState; any other id returns false.
    if (7 == variableId) {
        setItemState((FileSection) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setItemState(FileSection ItemState) {
    // Stored before the bit is set, so the pass this call schedules sees the new section.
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
        // Snapshot and clear under the lock so changes arriving during the pass set fresh bits and
        // schedule another one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        FileSection itemState = mItemState;
    // 0x3 covers the itemState bit (0x1) and invalidate-all (0x2); with neither set the pass
    // leaves both views untouched.
    if ((dirtyFlags & 0x3L) != 0) {
            AppUtils.setFileCategoryIcon(this.fileCategoryIcon, itemState);
            AppUtils.setFileCategoryTitle(this.fileCategoryTitle, itemState);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): invalidate all
  flag mapping end*/
}
