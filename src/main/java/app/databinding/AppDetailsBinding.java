/*
 * Connects an app-details screen layout to its view fields and to three nested bindings made from
 * the view_app_details layout that the root layout includes. The constructor maps the inflated
 * views into an array, passes them to the base, marks the nested bindings as contained and forces
 * a first binding pass. It has no variables of its own. Its binding work is therefore limited to
 * tracking dirty bits under the binding's lock and forwarding invalidation, pending checks, the
 * lifecycle owner and execution to the three nested bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.chip.ChipGroup;
import com.utils.antivirustoolkit.R;

public final class AppDetailsBinding extends AppDetailsBindingBase {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Views located by resource id rather than by layout tag, each mapped to its slot in the
   * bindings array.
   */
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // The size 18 matches the slot count given to mapBindings and covers the tagged views, the
    // three includes and the id-mapped views in slots 5 through 17.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
    // The view in slot 1 holds three instances of view_app_details, and their bindings land in
    // slots 2, 3 and 4 of the array.
    sIncludes.setIncludes(1, 
        new String[] {"view_app_details", "view_app_details", "view_app_details"},
        new int[] {2, 3, 4},
        new int[] {R.layout.view_app_details,
            R.layout.view_app_details,
            R.layout.view_app_details});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.backBtn, 5);
    sViewsWithIds.put(R.id.appIconContainer, 6);
    sViewsWithIds.put(R.id.appIconBackground, 7);
    sViewsWithIds.put(R.id.blurView, 8);
    sViewsWithIds.put(R.id.appIcon, 9);
    sViewsWithIds.put(R.id.headerView, 10);
    sViewsWithIds.put(R.id.appName, 11);
    sViewsWithIds.put(R.id.appSettingsBtn, 12);
    sViewsWithIds.put(R.id.clearCacheBtn, 13);
    sViewsWithIds.put(R.id.deleteAppBtn, 14);
    sViewsWithIds.put(R.id.scrollView, 15);
    sViewsWithIds.put(R.id.permissionsTitle, 16);
    sViewsWithIds.put(R.id.permissionsChips, 17);
  }

  public AppDetailsBinding(View root, DataBindingComponent bindingComponent) {
    // mapBindings walks the root hierarchy once and returns an array whose slots hold the views or
    // nested bindings assigned by the two static tables; the private constructor then reads that
    // array by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private AppDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot indexes must agree with the static tables: for example slot 9 comes from the appIcon id
    // entry, and slots 2 to 4 are the nested bindings from the include.
    super(bindingComponent, root, (android.widget.ImageView) bindings[9], (android.widget.ImageView) bindings[7],
        (android.widget.FrameLayout) bindings[6], (android.widget.TextView) bindings[11],
        (android.widget.FrameLayout) bindings[12], (android.widget.ImageButton) bindings[5],
        (android.widget.FrameLayout) bindings[13], (android.widget.FrameLayout) bindings[14],
        (UsageSummaryBaseBinding) bindings[3], (com.google.android.material.chip.ChipGroup) bindings[17],
        (android.widget.TextView) bindings[16], (UsageSummaryBaseBinding) bindings[4],
        (UsageSummaryBaseBinding) bindings[2]);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    ((android.widget.LinearLayout) bindings[1]).setTag(null);
    // Marks each nested binding as belonging to this one, so a rebind they request is routed
    // through this binding.
    setContainedBinding(this.networkUsageCard);
    setContainedBinding(this.storageUsageCard);
    setContainedBinding(this.timeUsageCard);
    // Attaches this binding to the root view so it can be looked up from that view later.
    setRootTag(root);
    // Runs after the nested bindings are stored because invalidateAll also invalidates them; here
    // mDirtyFlags goes from every bit set to just the invalidate-all bit.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR: a full invalidation replaces any partial bits with bit 3
        // (0x8).
        mDirtyFlags = 0x8L;
    }
    // Nested bindings keep their own dirty state, so each one must be invalidated separately.
    timeUsageCard.invalidateAll();
    networkUsageCard.invalidateAll();
    storageUsageCard.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Own flags are read under the lock so a bit set on another thread is seen; nested
        // bindings are asked only when the own flags are clear, and the first pending one ends the
        // check.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (timeUsageCard.hasPendingBindings()) {
        return true;
    }
    if (networkUsageCard.hasPendingBindings()) {
        return true;
    }
    if (storageUsageCard.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Forwarding keeps LiveData observation in the nested bindings tied to the same owner as this
    // binding.
    super.setLifecycleOwner(lifecycleOwner);
    timeUsageCard.setLifecycleOwner(lifecycleOwner);
    networkUsageCard.setLifecycleOwner(lifecycleOwner);
    storageUsageCard.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids 0 to 2 each map to one dirty bit; a report with fieldId 0 sets that bit and
    // returns true, which makes the base request a rebind, while any other id or fieldId returns
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeUsageSummary((UsageSummaryBaseBinding) object, fieldId);
      case 1 :
        return onChangeAppDetailsInfo((UsageSummaryBaseBinding) object, fieldId);
      case 2 :
        return onChangeAppDetailsHeader((UsageSummaryBaseBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeUsageSummary(UsageSummaryBaseBinding UsageSummary, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAppDetailsInfo(UsageSummaryBaseBinding AppDetailsInfo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAppDetailsHeader(UsageSummaryBaseBinding AppDetailsHeader, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Flags are cleared before the nested bindings run, so a change reported during that work
        // sets new bits instead of being lost; executeBindingsOn runs whatever each nested binding
        // has pending.
        mDirtyFlags = 0;
    }
    executeBindingsOn(timeUsageCard);
    executeBindingsOn(networkUsageCard);
    executeBindingsOn(storageUsageCard);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): local field 0 (included binding)
        flag 1 (0x2L): local field 1 (included binding)
        flag 2 (0x4L): local field 2 (included binding)
        flag 3 (0x8L): invalidate all
  flag mapping end*/
}
