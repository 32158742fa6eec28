package app.dialog;

/**
 * Host of AppFilterMultiAdapter (SortAppsDialog): the sort sheet of the file list. Clicks are
 * handled by androidx.navigation.c_2.
 */
public interface SortDialogCallback {
}
