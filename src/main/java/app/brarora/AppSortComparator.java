/*
 * Sorts AppData entries by the size that BraroRaFragment.getAppSize reports, in the direction
 * fixed by the order value given at construction, comparing the two sizes with Kotlin's
 * compareValues.
 */
package app.brarora;

import com.utils.antivirustoolkit.ui.apps_monitoring.BraroRaFragment;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import app.usage.AppData;

/**
 * Orders apps by BraroRaFragment.getAppSize. Order 0 is ascending; any other value sorts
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
        // Only 0 selects ascending order. Any other value, for example 1 or -1, compares obj2
        // against obj and so reverses the result.
        switch (this.order) {
            case 0:
                return ComparisonsKt.compareValues(BraroRaFragment.getAppSize((AppData) obj),
                        BraroRaFragment.getAppSize((AppData) obj2));
            default:
                // Descending order
                return ComparisonsKt.compareValues(BraroRaFragment.getAppSize((AppData) obj2),
                        BraroRaFragment.getAppSize((AppData) obj));
        }
    }
}
