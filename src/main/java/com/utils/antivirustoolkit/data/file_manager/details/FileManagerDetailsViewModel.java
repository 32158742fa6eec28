package com.utils.antivirustoolkit.data.file_manager.details;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import sorting.SortOptionsHolder;

/**
 * The four list fields start as empty lists, so observers never receive null for them.
 */
public final class FileManagerDetailsViewModel extends ViewModel {

    public final MutableLiveData selectedFiles = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData folders = new MutableLiveData(new ArrayList<>());
    public final MutableLiveData files = new MutableLiveData(new ArrayList<>());
    public final MutableLiveData searchResults = new MutableLiveData(new ArrayList<>());
    public final MutableLiveData isLoading = new MutableLiveData();
    public final MutableLiveData isSelectionMode;
    public final MutableLiveData errorMessage;
    public final MutableLiveData isScanning;
    public final MutableLiveData viewState;
    public final MutableLiveData events;

    {
        Boolean bool = Boolean.FALSE;
        isSelectionMode = new MutableLiveData(bool);
        errorMessage = new MutableLiveData(bool);
        isScanning = new MutableLiveData(null);
        viewState = new MutableLiveData(SortOptionsHolder.DEFAULT);
        // isLoading and events hold no initial value, so their observers stay silent until the
        // first value is set.
        events = new MutableLiveData();
    }

    public FileManagerDetailsViewModel(Context context) {
    }

}
