/*
 * Forwards every change in the search box text to the details view model's searchQuery; submitting
 * the query does nothing beyond that.
 */
package app.filemanager.details;

import androidx.appcompat.widget.SearchView;

import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsFragment;
import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsViewModel;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final FileManagerDetailsFragment fragment;

    public SearchQueryListener(FileManagerDetailsFragment fileManagerDetailsFragment) {
        this.fragment = fileManagerDetailsFragment;
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public final boolean onQueryTextChange(String str) {
        FileManagerDetailsViewModel fileManagerDetailsViewModel = this.fragment.viewModel;
        fileManagerDetailsViewModel.searchQuery.setValue(str);
        return false;
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public final boolean onQueryTextSubmit(String str) {
        // Returning false on submit lets the SearchView take its default action, since the query
        // is already applied on each change.
        return false;
    }
}
