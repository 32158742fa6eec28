/*
 * Binds a policy screen layout whose views are only exposed as fields: the back button, title and
 * policy text are located by id and passed to the base, and no data is written into them.
 * Invalidation and the binding pass only set and clear mDirtyFlags, so hasPendingBindings reports
 * true between an invalidation and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.AppSectionState;
import com.utils.antivirustoolkit.R;

public final class PolicyBinding extends FragmentPolicyBinding {
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 4 are found by id; slot 0 is the root, located through its layout tag.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.backBtn, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.policy_text, 4);
  }

  public PolicyBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private PolicyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (android.widget.ImageButton) bindings[2], (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[3]);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Leaves only the invalidate-all bit so the binding reports pending work until its first pass.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Invalidate-all bit; with no bound values it only affects the pending state.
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
    if (7 == variableId) {
        AppSectionState itemState = (AppSectionState) variable;
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Clearing the flags is the whole pass, because no expression in this layout reads a variable.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
