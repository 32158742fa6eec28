/*
 * Binds a file-manager screen to a FileManagerDetailsViewModel and a FileSection, turning the view
 * model's LiveData into the visibility and text of the toolbar buttons, selection bar, loading bar
 * and empty label. Setters and LiveData change callbacks set bits in mDirtyFlags under the lock
 * and schedule a rebind. executeBindings snapshots and clears those bits, re-registers observers
 * for the LiveData whose bits are set, and derives branch bits 0x400 to 0x8000 from
 * isSelectionMode and searchResults. Each view is updated only when a bit it depends on is set, so
 * a pass caused by one value leaves unrelated views as they are.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.FileSection;
import app.prompt.AppUtils;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsViewModel;
import com.utils.antivirustoolkit.ui.MainViewModel;

import java.util.ArrayList;
import java.util.List;

public final class FileManagerFragmentBinding extends FileDetailsBinding {
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slots 12 to 23 are found by id; slots 0 to 11 come from the layout's binding tags.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 12);
    sViewsWithIds.put(R.id.searchView, 13);
    sViewsWithIds.put(R.id.filterAction, 14);
    sViewsWithIds.put(R.id.filterValue, 15);
    sViewsWithIds.put(R.id.sortAction, 16);
    sViewsWithIds.put(R.id.sortValue, 17);
    sViewsWithIds.put(R.id.clearSort, 18);
    sViewsWithIds.put(R.id.filesRecycler, 19);
    sViewsWithIds.put(R.id.clearSelectionBtn, 20);
    sViewsWithIds.put(R.id.shareBtn, 21);
    sViewsWithIds.put(R.id.moveBtn, 22);
    sViewsWithIds.put(R.id.deleteBtn, 23);
  }

  /**
   * Declared here rather than in the base; assigned from slot 11 in the constructor.
   */
  public final android.widget.TextView emptyLabel;

  public final android.widget.TextView selectedCountText;

  public FileManagerFragmentBinding(View root, DataBindingComponent bindingComponent) {
    // 24 slots: the tagged views plus the id-mapped ones.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
  }

  private FileManagerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order must follow the base constructor, and each cast must match the view type in
    // that slot or construction fails with ClassCastException.
    super(bindingComponent, root, (ImageButton) bindings[2], (ImageButton) bindings[6], (ImageButton) bindings[20],
        (ImageButton) bindings[18], (ImageButton) bindings[9], (ImageButton) bindings[23],
        (RecyclerView) bindings[19], (LinearLayout) bindings[14], (TextView) bindings[15],
        (HorizontalScrollView) bindings[5], (ImageView) bindings[3], (ImageButton) bindings[22],
        (View) bindings[1], (SearchView) bindings[13], (LinearLayout) bindings[7], (ImageButton) bindings[21],
        (LinearLayout) bindings[16], (TextView) bindings[17], (TextView) bindings[10], (TextView) bindings[4],
        (ConstraintLayout) bindings[12]);
    this.backButton.setTag(null);
    this.sortButton.setTag(null);
    this.infoButton.setTag(null);
    this.filterChips.setTag(null);
    this.fileCategoryIcon.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // These two fields belong to this class, so they can only be assigned after the base
    // constructor returns.
    this.emptyLabel = (android.widget.TextView) bindings[11];
    this.emptyLabel.setTag(null);
    this.selectedCountText = (android.widget.TextView) bindings[8];
    this.selectedCountText.setTag(null);
    this.selectionBar.setTag(null);
    this.loadingBar.setTag(null);
    this.selectionTitle.setTag(null);
    this.fileCategoryTitle.setTag(null);
    setRootTag(root);
    // Starts with only bit 9 (0x200), which is part of every mask in executeBindings, so the first
    // pass reads every LiveData and updates every view.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 512 is 0x200, the invalidate-all bit; it replaces any pending bits rather than adding to
        // them.
        mDirtyFlags = 512L;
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
    // Ids 7 and 11 match the notifyPropertyChanged calls in the two setters below.
    if (7 == variableId) {
        setItemState((FileSection) variable);
    }
    else if (6 == variableId) {
        MainViewModel activityViewModel = (MainViewModel) variable;
    }
    else if (11 == variableId) {
        setViewModel((FileManagerDetailsViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setItemState(FileSection ItemState) {
    this.mItemState = ItemState;
    synchronized(this) {
        // 0x40 only feeds the 0x240 mask, so a new section refreshes just the category icon and
        // title.
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public final void setViewModel(FileManagerDetailsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x100 appears in every LiveData mask, so switching view models re-reads and re-registers
        // all six LiveData fields and refreshes every view that depends on them.
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids match the updateLiveDataRegistration calls in executeBindings (0 viewState, 1
    // searchResults, 2 isLoading, 3 isSelectionMode, 4 selectedFiles, 5 events); each handler sets
    // the matching bit 0x1 to 0x20 when fieldId is 0.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelViewState((MutableLiveData) object, fieldId);
      case 1 :
        return onChangeViewModelSearchResults((MutableLiveData) object, fieldId);
      case 2 :
        return onChangeViewModelIsLoading((MutableLiveData) object, fieldId);
      case 3 :
        return onChangeViewModelIsSelectionMode((MutableLiveData) object, fieldId);
      case 4 :
        return onChangeViewModelSelectedFiles((MutableLiveData) object, fieldId);
      case 5 :
        return onChangeViewModelEvents((MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelViewState(MutableLiveData ViewModelViewState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSearchResults(MutableLiveData ViewModelSearchResults, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsLoading(MutableLiveData ViewModelIsLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsSelectionMode(MutableLiveData ViewModelIsSelectionMode, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSelectedFiles(MutableLiveData ViewModelSelectedFiles, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEvents(MutableLiveData ViewModelEvents, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Snapshot and clear under the lock; bits set while this pass runs schedule a fresh pass
        // instead of being dropped.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        FileSection itemState = mItemState;
        FileManagerDetailsViewModel viewModel = mViewModel;
        boolean hasFiles;
        boolean isLoading;
        boolean isSelectionMode;
        boolean notSelectionMode;
        boolean singleSelected;
        String selectedCountString;

        // 0x33f is the union of bits 0 to 5, the view model bit and invalidate-all; when none is
        // set, for example after only setItemState, every derived value takes the defaults in the
        // final else and the guarded view updates below are skipped as well.
        if ((dirtyFlags & 0x33fL) != 0) {
                if ((dirtyFlags & 0x301L) != 0) {
                        // A null view model gives a null LiveData, which clears the registration
                        // at local field 0 and leaves hasFiles false.
                        LiveData viewModelViewState = (viewModel != null) ? viewModel.viewState : null;
                    updateLiveDataRegistration(0, viewModelViewState);
                        List viewState = (viewModelViewState != null) ? (List) viewModelViewState.getValue() : null;
                        // A list of 3 entries gives hasFiles true; a null or empty list gives
                        // false.
                        hasFiles = (viewState != null ? viewState.size() : 0) > 0;
                }
                else {
                        hasFiles = false;
                }
                if ((dirtyFlags & 0x304L) != 0) {
                        LiveData viewModelIsLoading = (viewModel != null) ? viewModel.isLoading : null;
                    updateLiveDataRegistration(2, viewModelIsLoading);
                        // safeUnbox turns a null Boolean into false, so an unset isLoading hides
                        // the loading bar.
                        isLoading = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? (Boolean) viewModelIsLoading.getValue() : null);
                }
                else {
                        isLoading = false;
                }
                // 0x32a joins invalidate-all, the view model, events, isSelectionMode and
                // searchResults.
                long selectionFlags = dirtyFlags & 0x32aL;
                if (selectionFlags != 0) {
                        LiveData viewModelIsSelectionMode = (viewModel != null) ? viewModel.isSelectionMode : null;
                    updateLiveDataRegistration(3, viewModelIsSelectionMode);
                        isSelectionMode = ViewDataBinding.safeUnbox(viewModelIsSelectionMode != null ? (Boolean) viewModelIsSelectionMode.getValue() : null);
                    if (selectionFlags != 0) {
                        // Records the branch later values take: 0x2000 when selection mode is on,
                        // the only case in which searchResults is read, and 0x1000 otherwise.
                        if (isSelectionMode) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // 0x8000 is set in selection mode when the 0x328 group is dirty and leads to
                    // the first events read; 0x4000 marks the other branch.
                    if ((dirtyFlags & 0x328L) != 0) {
                        if (isSelectionMode) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    if ((dirtyFlags & 0x308L) != 0) {
                        notSelectionMode = ViewDataBinding.safeUnbox(Boolean.valueOf(!isSelectionMode));
                    }
                    else {
                        notSelectionMode = false;
                    }
                }
                else {
                        isSelectionMode = false;
                        notSelectionMode = false;
                }
                // Three selected files give selectedCount 3, singleSelected false and the
                // file_manager_selected_count format filled with 3; a null list counts as 0.
                if ((dirtyFlags & 0x310L) != 0) {
                        LiveData viewModelSelectedFiles = (viewModel != null) ? viewModel.selectedFiles : null;
                    updateLiveDataRegistration(4, viewModelSelectedFiles);
                        ArrayList selectedFiles = (viewModelSelectedFiles != null) ? (ArrayList) viewModelSelectedFiles.getValue() : null;
                        int selectedCount = (selectedFiles != null) ? selectedFiles.size() : 0;
                        singleSelected = selectedCount == 1;
                        selectedCountString = String.format(selectedCountText.getResources().getString(R.string.file_manager_selected_count), Integer.valueOf(selectedCount));
                }
                else {
                        selectedCountString = null;
                        singleSelected = false;
                }
        }
        else {
                hasFiles = false;
                selectedCountString = null;
                singleSelected = false;
                isSelectionMode = false;
                isLoading = false;
                notSelectionMode = false;
        }
        boolean searchResultsEmpty;
        // Runs only in selection mode, and only this branch refreshes the registration at local
        // field 1; a null list and an empty list both count as empty.
        if ((dirtyFlags & 0x2000L) != 0) {
                LiveData viewModelSearchResults = (viewModel != null) ? viewModel.searchResults : null;
            updateLiveDataRegistration(1, viewModelSearchResults);
                ArrayList searchResults = (viewModelSearchResults != null) ? (ArrayList) viewModelSearchResults.getValue() : null;
                searchResultsEmpty = (searchResults != null ? searchResults.size() : 0) == 0;
        }
        else {
                searchResultsEmpty = false;
        }
        LiveData viewModelEvents;
        String events;
        boolean noEvent;
        // noEvent is true when events currently holds null; it is computed only on the 0x8000
        // branch.
        if ((dirtyFlags & 0x8000L) != 0) {
                viewModelEvents = (viewModel != null) ? viewModel.events : null;
            updateLiveDataRegistration(5, viewModelEvents);
                events = (viewModelEvents != null) ? (String) viewModelEvents.getValue() : null;
                noEvent = events == null;
        }
        else {
                viewModelEvents = null;
                events = null;
                noEvent = false;
        }
        long searchFlags = dirtyFlags & 0x32aL;
        // Within the 0x32a group searchResultsEmpty stays true only in selection mode with a null
        // or empty result list; that case sets 0x800, and every other case sets 0x400.
        if (searchFlags != 0) {
                if (!isSelectionMode) {
                    searchResultsEmpty = false;
                }
            if (searchFlags != 0) {
                if (searchResultsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        else {
                searchResultsEmpty = false;
        }
        long selectionTitleFlags = dirtyFlags & 0x328L;
        // The selection title shows only when selection mode is on and events holds null; outside
        // the 0x328 group the value is not applied.
        boolean showSelectionTitle = selectionTitleFlags != 0 ? (!isSelectionMode ? false : noEvent) : false;
        boolean hasEvent;
        // Re-reads events on the 0x800 branch, since the 0x8000 read may not have run; with a null
        // view model both sources are null and hasEvent ends up false.
        if ((dirtyFlags & 0x800L) != 0) {
                if (viewModel != null) {
                    viewModelEvents = viewModel.events;
                }
            updateLiveDataRegistration(5, viewModelEvents);
                hasEvent = ((viewModelEvents != null) ? (String) viewModelEvents.getValue() : events) != null;
        }
        else {
                hasEvent = false;
        }
        long emptyLabelFlags = dirtyFlags & 0x32aL;
        // Worked case: selection mode on, searchResults an empty list and events holding a
        // non-null string give searchResultsEmpty true, bit 0x800, hasEvent true and a visible
        // empty label; with events null the label is hidden.
        boolean showEmptyLabel = emptyLabelFlags != 0 ? (searchResultsEmpty ? hasEvent : false) : false;
        // In selection mode the back button and filter chips hide and the selection bar shows; the
        // 0x308 mask limits this to changes of isSelectionMode, the view model or a full
        // invalidation.
        if ((dirtyFlags & 0x308L) != 0) {
                AppUtils.setVisible(this.backButton, notSelectionMode);
                AppUtils.setVisible(this.filterChips, notSelectionMode);
                AppUtils.setVisible(this.selectionBar, isSelectionMode);
        }
        if ((dirtyFlags & 0x301L) != 0) {
                // The sort button shows only when viewState holds at least one entry.
                AppUtils.setVisible(this.sortButton, hasFiles);
        }
        if ((dirtyFlags & 0x310L) != 0) {
                // The info button shows only when exactly one file is selected.
                AppUtils.setVisible(this.infoButton, singleSelected);
                TextViewBindingAdapter.setText(this.selectedCountText, selectedCountString);
        }
        // 0x240 means itemState or invalidate-all; the view model plays no part in the category
        // icon and title.
        if ((dirtyFlags & 0x240L) != 0) {
                AppUtils.setFileCategoryIcon(this.fileCategoryIcon, itemState);
                AppUtils.setFileCategoryTitle(this.fileCategoryTitle, itemState);
        }
        // Uses the same mask as the computation, so the label is touched only in passes that read
        // its inputs.
        if (emptyLabelFlags != 0) {
                AppUtils.setVisible(this.emptyLabel, showEmptyLabel);
        }
        if ((dirtyFlags & 0x304L) != 0) {
                // The loading bar follows isLoading, which is false when the view model or its
                // value is null.
                AppUtils.setVisible(this.loadingBar, isLoading);
        }
        if (selectionTitleFlags != 0) {
                // Shares the 0x328 mask used to compute showSelectionTitle.
                AppUtils.setVisible(this.selectionTitle, showSelectionTitle);
        }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): viewModel.searchResults
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): viewModel.isSelectionMode
        flag 4 (0x10L): viewModel.selectedFiles
        flag 5 (0x20L): viewModel.events
        flag 6 (0x40L): itemState
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidate all
        flags 10-15: derived branches of isSelectionMode and searchResults
  flag mapping end*/
}
