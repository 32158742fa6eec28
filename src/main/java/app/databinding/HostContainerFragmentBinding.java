/*
 * Binds the host container layout: the root FrameLayout becomes container, and the
 * FragmentContainerView in slot 1 is only type-checked. No variables are kept, so executeBindings
 * just clears mDirtyFlags. hasPendingBindings is therefore true only between construction or
 * invalidateAll and the next execute.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.utils.antivirustoolkit.R;

public final class HostContainerFragmentBinding extends ContainerBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    final SparseIntArray sPreViewsWithIds = new SparseIntArray();
    sPreViewsWithIds.put(R.id.hostContainer, 1);
    sViewsWithIds = sPreViewsWithIds;
  }

  public HostContainerFragmentBinding(View _root, DataBindingComponent _bindingComponent) {
    // Two slots: 0 is the root FrameLayout and 1 comes from the hostContainer id.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, null, sViewsWithIds));
  }

  private HostContainerFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    super(_bindingComponent, _root, (FrameLayout) bindings[0]);
    // type-checks a view that has no field of its own
    FragmentContainerView hostContainer = (FragmentContainerView) bindings[1];
    this.mDirtyFlags = -1L;
    this.container.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 1L is the only dirty bit this class uses.
            mDirtyFlags = 1L;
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
    // Reports every id as set while storing nothing, unlike the other bindings here, which return
    // false for unknown ids.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
