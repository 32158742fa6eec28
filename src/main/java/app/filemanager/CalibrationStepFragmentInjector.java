package app.filemanager;

import com.utils.antivirustoolkit.data.file_manager.FileManagerFragment;

/**
 * Entry point of the fragment component that injects FileManagerFragment (Hilt's
 * FileManagerFragment_GeneratedInjector). The fragment has no injected fields.
 */
public interface CalibrationStepFragmentInjector {
    void injectFileManagerFragment(FileManagerFragment fragment);
}
