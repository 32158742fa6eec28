package com.utils.antivirustoolkit.data.file_manager.details;

/**
 * What the file list screen shows: the plain list, a selection of files, or the open search box.
 * FileManagerDetailsViewModel.setViewState keeps isSelectionMode in step: any state but NORMAL
 * shows the selection bar and the search results.
 */
public enum ViewState {
    NORMAL,
    SELECTION,
    SEARCHBOX
}
