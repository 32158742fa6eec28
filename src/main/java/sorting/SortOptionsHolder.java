package sorting;

import java.util.Collections;
import java.util.List;

/**
 * Start values of the file list's filter and sort options.
 */
public final class SortOptionsHolder {
    /** No folder filter chosen: the folder names the list is narrowed to, none at first. */
    public static final List<String> DEFAULT = Collections.emptyList();

    private SortOptionsHolder() {
    }
}
