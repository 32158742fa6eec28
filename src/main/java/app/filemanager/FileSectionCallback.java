package app.filemanager;

/**
 * Host of FileManagerAdapter's section grid (FileManagerFragment). A section click is handled by
 * the row's click listener with the holder and the (section, count) pair.
 */
public interface FileSectionCallback {
}
