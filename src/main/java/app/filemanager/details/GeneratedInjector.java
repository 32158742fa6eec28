package app.filemanager.details;

import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsFragment;

/**
 * Entry point of the fragment component that injects FileManagerDetailsFragment (Hilt's
 * FileManagerDetailsFragment_GeneratedInjector). The fragment has no injected fields.
 */
public interface GeneratedInjector {
    void injectFileManagerDetailsFragment(FileManagerDetailsFragment fragment);
}
