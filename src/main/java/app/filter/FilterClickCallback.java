package app.filter;

/**
 * Host of FilterAdapter (AppsSortDialogFragment): the apps sort sheet. Clicks are handled by
 * androidx.navigation.c_2.
 */
public interface FilterClickCallback {
}
