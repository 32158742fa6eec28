/*
 * Posts a false state, wrapped in a OnceHolder, to the main view model's fileManagerState on
 * behalf of a details fragment.
 */
package app.filemanager.details;

import app.util2.OnceHolder;

import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsFragment;
import com.utils.antivirustoolkit.ui.MainViewModel;

public final class HideLoadingRunnable implements Runnable {
    public final int id;
    public final FileManagerDetailsFragment fragment;

    public HideLoadingRunnable(FileManagerDetailsFragment fileManagerDetailsFragment, int i) {
        this.id = i;
        this.fragment = fileManagerDetailsFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Case 0 and the default do the same work, so the id given at construction does not change
        // the outcome.
        int i = this.id;
        FileManagerDetailsFragment fileManagerDetailsFragment = this.fragment;
        switch (i) {
            case 0:
                MainViewModel mainViewModel = fileManagerDetailsFragment.mainViewModel;
                mainViewModel.fileManagerState.setValue(new OnceHolder(Boolean.FALSE));
                return;
            default:
                MainViewModel mainViewModel2 = fileManagerDetailsFragment.mainViewModel;
                mainViewModel2.fileManagerState.setValue(new OnceHolder(Boolean.FALSE));
                return;
        }
    }
}
