package app.filter;

/**
 * Host of FilterItemAdapter (FilterDialogFragment): the permission-filter sheet. Clicks are
 * handled by androidx.navigation.c_2 on the adapter's list.
 */
public interface FilterListener {
}
