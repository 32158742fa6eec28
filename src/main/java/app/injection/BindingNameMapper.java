/*
 * Maps int keys 0 to 11 to binding names in a SparseArray sized for exactly these twelve entries;
 * a lookup of any other key yields null.
 */
package app.injection;

import android.util.SparseArray;

public abstract class BindingNameMapper {
    public static final SparseArray<String> bindingNames = new SparseArray<>(12);

    static {
        // Keys are put in ascending order, so each put lands after the keys already stored.
        bindingNames.put(0, "_all");
        bindingNames.put(1, "appItem");
        bindingNames.put(2, "appSection");
        bindingNames.put(3, "energy");
        bindingNames.put(4, "lastCalibrated");
        bindingNames.put(5, "level");
        bindingNames.put(6, "mainViewModel");
        bindingNames.put(7, "section");
        bindingNames.put(8, "sensorItem");
        bindingNames.put(9, "storage");
        bindingNames.put(10, "type");
        bindingNames.put(11, "viewModel");
    }
}
