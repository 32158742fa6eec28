/*
 * Abstract data-binding base for the file manager details screen. The constructor receives
 * twenty-one mapped views and sets them as final fields, then finds five more by id under the root
 * view. It holds two bindable variables, a FileSection and a FileManagerDetailsViewModel. The
 * concrete subclass implements the two setters that change them, and the getters return whatever
 * was last stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.model.FileSection;
import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsViewModel;

/**
 * File manager details screen: toolbar with search, filter and sort, the file list, the selection bar and its actions, bound to a FileSection and the details view model.
 */
public abstract class FileDetailsBinding extends ViewDataBinding {
    /**
     * The section being shown; it is read back through getItemState.
     */
    @Bindable
    @Nullable
    public FileSection mItemState;
    /**
     * The details view model; it is read back through getViewModel.
     */
    @Bindable
    @Nullable
    public FileManagerDetailsViewModel mViewModel;
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.widget.ImageButton sortButton;
    @NonNull
    public final android.widget.ImageButton clearSelectionBtn;
    @NonNull
    public final android.widget.ImageButton clearSort;
    @NonNull
    public final android.widget.ImageButton infoButton;
    @NonNull
    public final android.widget.ImageButton deleteBtn;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView filesRecycler;
    @NonNull
    public final android.widget.LinearLayout filterAction;
    @NonNull
    public final android.widget.TextView filterValue;
    @NonNull
    public final android.widget.HorizontalScrollView filterChips;
    @NonNull
    public final android.widget.ImageView fileCategoryIcon;
    @NonNull
    public final android.widget.ImageButton moveBtn;
    /**
     * Typed as plain View, so only View methods such as visibility changes work on it without a
     * cast.
     */
    @NonNull
    public final View loadingBar;
    @NonNull
    public final androidx.appcompat.widget.SearchView searchView;
    @NonNull
    public final android.widget.LinearLayout selectionBar;
    @NonNull
    public final android.widget.ImageButton shareBtn;
    @NonNull
    public final android.widget.LinearLayout sortAction;
    @NonNull
    public final android.widget.TextView sortValue;
    @NonNull
    public final android.widget.TextView selectionTitle;
    @NonNull
    public final android.widget.TextView fileCategoryTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toolbar;
    /**
     * Views FileManagerDetailsFragment uses that the generated subclass does not map: found by id
     * under the root.
     */
    @NonNull
    public final android.widget.ImageButton buttonCopy;
    @NonNull
    public final android.widget.ImageButton buttonRename;
    @NonNull
    public final android.widget.ImageButton buttonSelectAll;
    @NonNull
    public final android.widget.ImageButton buttonMenu;
    @NonNull
    public final View content;

    protected FileDetailsBinding(Object _bindingComponent, View _root, android.widget.ImageButton backButton, android.widget.ImageButton sortButton, android.widget.ImageButton clearSelectionBtn, android.widget.ImageButton clearSort, android.widget.ImageButton infoButton, android.widget.ImageButton deleteBtn, androidx.recyclerview.widget.RecyclerView filesRecycler, android.widget.LinearLayout filterAction, android.widget.TextView filterValue, android.widget.HorizontalScrollView filterChips, android.widget.ImageView fileCategoryIcon, android.widget.ImageButton moveBtn, View loadingBar, androidx.appcompat.widget.SearchView searchView, android.widget.LinearLayout selectionBar, android.widget.ImageButton shareBtn, android.widget.LinearLayout sortAction, android.widget.TextView sortValue, android.widget.TextView selectionTitle, android.widget.TextView fileCategoryTitle, androidx.constraintlayout.widget.ConstraintLayout toolbar) {
        // The local field count is 6, so up to six observable fields can be watched, and their
        // changes reach onFieldChange with local ids 0 through 5.
        super(_bindingComponent, _root, 6);
        this.backButton = backButton;
        this.sortButton = sortButton;
        this.clearSelectionBtn = clearSelectionBtn;
        this.clearSort = clearSort;
        this.infoButton = infoButton;
        this.deleteBtn = deleteBtn;
        this.filesRecycler = filesRecycler;
        this.filterAction = filterAction;
        this.filterValue = filterValue;
        this.filterChips = filterChips;
        this.fileCategoryIcon = fileCategoryIcon;
        this.moveBtn = moveBtn;
        this.loadingBar = loadingBar;
        this.searchView = searchView;
        this.selectionBar = selectionBar;
        this.shareBtn = shareBtn;
        this.sortAction = sortAction;
        this.sortValue = sortValue;
        this.selectionTitle = selectionTitle;
        this.fileCategoryTitle = fileCategoryTitle;
        this.toolbar = toolbar;
        // findViewById searches _root and all its descendants and returns the first view with the
        // id. The result is cast to the field's type, so a view of another class under that id
        // throws ClassCastException here.
        this.buttonCopy = _root.findViewById(com.utils.antivirustoolkit.R.id.buttonCopy);
        this.buttonRename = _root.findViewById(com.utils.antivirustoolkit.R.id.buttonRename);
        this.buttonSelectAll = _root.findViewById(com.utils.antivirustoolkit.R.id.buttonSelectAll);
        this.buttonMenu = _root.findViewById(com.utils.antivirustoolkit.R.id.buttonMenu);
        // These lookups run once in the constructor, so a view added later under these ids is not
        // picked up.
        this.content = _root.findViewById(com.utils.antivirustoolkit.R.id.content);
    }

    @Nullable
    public FileSection getItemState() {
        // Returns the stored field as is and does not start a rebind.
        return mItemState;
    }

    @Nullable
    public FileManagerDetailsViewModel getViewModel() {
        // Like getItemState, a plain read of the last value set.
        return mViewModel;
    }

    /**
     * Implemented by the concrete binding; it is expected to store the value in mItemState.
     */
    public abstract void setItemState(@Nullable FileSection value);

    /**
     * Implemented by the concrete binding for mViewModel; null is accepted.
     */
    public abstract void setViewModel(@Nullable FileManagerDetailsViewModel value);
}
