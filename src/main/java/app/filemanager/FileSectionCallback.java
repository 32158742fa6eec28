package app.filemanager;

import app.model.FileSection;

/**
 * Host of FileManagerAdapter's section grid (FileManagerFragment). A section click is handled by
 * the row's click listener with the holder and the (section, count) pair, which hands the section
 * here.
 */
public interface FileSectionCallback {
    /** Opens the file list of the tapped section. */
    void openSection(FileSection section);
}
