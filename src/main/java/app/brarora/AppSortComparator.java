package app.brarora;

import com.utils.antivirustoolkit.ui.apps_monitoring.BraroRaFragment;

import java.util.Comparator;

import app.comparison.Comparisons;
import app.usage.AppData;

/**
 * Orders apps by BraroRaFragment.getSortKey. Order 0 is ascending; any other value sorts
 * descending by swapping the arguments.
 */
public final class AppSortComparator implements Comparator {
    public final int order;
    public final BraroRaFragment fragment;

    public AppSortComparator(BraroRaFragment braroRaFragment, int i) {
        this.order = i;
        this.fragment = braroRaFragment;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.order) {
            case 0:
                return Comparisons.compareValues(BraroRaFragment.getSortKey((AppData) obj),
                        BraroRaFragment.getSortKey((AppData) obj2));
            default:
                // Descending order
                return Comparisons.compareValues(BraroRaFragment.getSortKey((AppData) obj2),
                        BraroRaFragment.getSortKey((AppData) obj));
        }
    }
}
