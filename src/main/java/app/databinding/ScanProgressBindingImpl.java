/*
 * Binds the scan progress layout: the scan type set through setProgress (variable 10) picks one
 * string resource for the description and one for the title. Both choices look up the enum's
 * ordinal in the same case table. setProgress marks bit 0x2 and invalidateAll marks 0x8.
 * executeBindings updates the two texts when either bit is set; the other mapped views are only
 * exposed as fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainViewModel;
import com.utils.antivirustoolkit.ui.progress.PercentView;
import com.utils.antivirustoolkit.ui.progress.ProgressViewModel;

import app.model.ScanType;
import app.util2.SwitchMappings;

public final class ScanProgressBindingImpl extends ScanProgressBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    // Only views with ids are listed; the root (0), title (1) and description (2) are found by
    // binding tags instead, which is why the constructor clears their tags.
    SparseIntArray _viewsWithIds = new SparseIntArray();
    _viewsWithIds.put(R.id.lottieAnimationView, 3);
    _viewsWithIds.put(R.id.shieldContainer, 4);
    _viewsWithIds.put(R.id.imgShield, 5);
    _viewsWithIds.put(R.id.percentView, 6);
    _viewsWithIds.put(R.id.percent, 7);
    _viewsWithIds.put(R.id.progress, 8);
    _viewsWithIds.put(R.id.progressDuplicated, 9);
    _viewsWithIds.put(R.id.scanProgressTextView, 10);
    sViewsWithIds = _viewsWithIds;
  }

  public ScanProgressBindingImpl(@NonNull final View root,
      @NonNull final DataBindingComponent bindingComponent) {
    // Eleven slots, no includes, so null is passed for the include table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private ScanProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[2]
        , (LottieAnimationView) bindings[3]
        , (TextView) bindings[7]
        , (PercentView) bindings[6]
        , (LinearProgressIndicator) bindings[8]
        , (LinearProgressIndicator) bindings[9]
        , (TextView) bindings[10]
        , (FrameLayout) bindings[4]
        , (TextView) bindings[1]
        );
    this.descriptionText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 8 is the full-rebind bit, part of the 0xa mask in executeBindings.
      mDirtyFlags = 8L;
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
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Id 10 forwards to setProgress; ids 6 and 11 are accepted without effect; other ids return
      // false.
      if (6 == variableId) {
        // accepted but not bound by this layout
        MainViewModel mainViewModel = (MainViewModel) variable;
      }
      else if (10 == variableId) {
        setProgress((ScanType) variable);
      }
      else if (11 == variableId) {
        // accepted but not bound by this layout
        ProgressViewModel scanProgressViewModel = (ProgressViewModel) variable;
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
  public final void setProgress(@Nullable ScanType progress) {
    // Stored before raising bit 0x2 so the pass triggered by requestRebind reads the new value;
    // notifyPropertyChanged uses the same id 10 as setVariable.
    this.mProgress = progress;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    final long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final ScanType progress = mProgress;

    // 0xa is 0x2 (progress set) plus 0x8 (full rebind); without either bit the texts keep their
    // current values.
    if ((dirtyFlags & 0xaL) != 0) {
      TextView descriptionText = this.descriptionText;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(descriptionText, "textView");
      // progress must be non-null by the time a pass covering 0xa runs; a null scan type fails
      // here before any text is set.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(progress, "progress");
      // the same mapping picks both the description and the title of the scan type
      int[] progressMapping = app.progress.ScanTypeSwitchMap.$EnumSwitchMapping$0;
      int progressGetDescriptionProgressInt;
      // The ordinal indexes the case table. An entry of 1 gives the junk scan description here,
      // and since the title switch has no case 1, the default junk scan title below. An entry of 2
      // gives the default junk clean description and the junk clean title.
      switch (progressMapping[progress.ordinal()]) {
        case 1: {
          progressGetDescriptionProgressInt = R.string.progress_junk_scan_desc;
          break;
        }
        case 3: {
          progressGetDescriptionProgressInt = R.string.progress_device_info_desc;
          break;
        }
        case 4: {
          progressGetDescriptionProgressInt = R.string.progress_battery_desc;
          break;
        }
        case 5: {
          progressGetDescriptionProgressInt = R.string.progress_wifi_desc;
          break;
        }
        case 6: {
          progressGetDescriptionProgressInt = R.string.progress_apps_desc;
          break;
        }
        case 7: {
          progressGetDescriptionProgressInt = R.string.progress_files_desc;
          break;
        }
        default: {
          progressGetDescriptionProgressInt = R.string.progress_junk_clean_desc;
          break;
        }
      }
      // The int is taken as a string resource id.
      descriptionText.setText(progressGetDescriptionProgressInt);

      TextView titleText = this.titleText;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(titleText, "textView");
      int progressGetTitleProgressInt;
      // Cases 3 to 7 pick matching title and description pairs in both switches; only 1 and 2 are
      // split between a case and a default.
      switch (progressMapping[progress.ordinal()]) {
        case 2: {
          progressGetTitleProgressInt = R.string.progress_junk_clean_title;
          break;
        }
        case 3: {
          progressGetTitleProgressInt = R.string.progress_device_info_title;
          break;
        }
        case 4: {
          progressGetTitleProgressInt = R.string.progress_battery_title;
          break;
        }
        case 5: {
          progressGetTitleProgressInt = R.string.progress_wifi_title;
          break;
        }
        case 6: {
          progressGetTitleProgressInt = R.string.progress_apps_title;
          break;
        }
        case 7: {
          progressGetTitleProgressInt = R.string.progress_files_title;
          break;
        }
        default: {
          progressGetTitleProgressInt = R.string.progress_junk_scan_title;
          break;
        }
      }
      titleText.setText(progressGetTitleProgressInt);
    }
  }
}
