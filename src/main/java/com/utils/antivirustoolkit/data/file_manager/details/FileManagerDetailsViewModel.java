package com.utils.antivirustoolkit.data.file_manager.details;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.model.FileItem;
import app.model.SortOrder;

import sorting.SortOptionsHolder;

/**
 * The four list fields start as empty lists, so observers never receive null for them.
 */
public final class FileManagerDetailsViewModel extends ViewModel {

    public final MutableLiveData<ArrayList<FileItem>> selectedFiles = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<ArrayList<FileItem>> folders = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<ArrayList<FileItem>> files = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<ArrayList<FileItem>> searchResults = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isSelectionMode;
    public final MutableLiveData<Map<String, List<FileItem>>> errorMessage;
    public final MutableLiveData<SortOrder> isScanning;
    public final MutableLiveData viewState;
    public final MutableLiveData<ArrayList<Object>> events;

    {
        Boolean bool = Boolean.FALSE;
        isSelectionMode = new MutableLiveData(bool);
        errorMessage = new MutableLiveData();
        isScanning = new MutableLiveData(null);
        viewState = new MutableLiveData(SortOptionsHolder.DEFAULT);
        // isLoading and events hold no initial value, so their observers stay silent until the
        // first value is set.
        events = new MutableLiveData();
    }

    /** The search box's text, null once the search is closed. */
    public final MutableLiveData<String> searchQuery = new MutableLiveData<>();
    /** Set to TRUE when the user closes the search. */
    public final MutableLiveData<Boolean> searchClosed = new MutableLiveData<>(Boolean.FALSE);
    /** True while the sort choices are open, false while the menu is. */
    public final MutableLiveData<Boolean> isSortPopupDialog = new MutableLiveData<>(Boolean.FALSE);
    /** The files the user has selected in the list. */
    public final MutableLiveData<List<FileItem>> selectedItems = new MutableLiveData<>(new ArrayList<>());

    public FileManagerDetailsViewModel(Context context) {
    }

    /** Any state but NORMAL shows the selection bar and the search results instead of the folders. */
    public final void setViewState(ViewState state) {
        isSelectionMode.setValue(state != ViewState.NORMAL);
    }

    public final void setSortPopupDialog(boolean open) {
        isSortPopupDialog.setValue(open);
    }

    public final void setSearchQuery(String query) {
        searchQuery.setValue(query);
    }

}
