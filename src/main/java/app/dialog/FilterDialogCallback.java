package app.dialog;

/**
 * Host of AppFilterAdapter (FilterAppsDialog): the folder filter sheet of the file list. Clicks
 * are handled by androidx.navigation.c_2.
 */
public interface FilterDialogCallback {
}
