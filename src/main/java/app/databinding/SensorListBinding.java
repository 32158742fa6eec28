/*
 * Holds four ItemInfoBinding rows and an AbstractToolbarBinding header for a sensor list screen. A
 * subclass supplies these, already bound to their own views, through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SensorListBinding extends ViewDataBinding {
    public final ItemInfoBinding firstRow;
    public final ItemInfoBinding secondRow;
    public final ItemInfoBinding thirdRow;

    public SensorListBinding(Object _bindingComponent, View _root, ItemInfoBinding firstRow,
                                ItemInfoBinding secondRow, ItemInfoBinding thirdRow,
                                ItemInfoBinding fourthRow, AbstractToolbarBinding headerRow) {
        // Reserves five observed-field slots in ViewDataBinding for the subclass to register with.
        super(_bindingComponent, _root, 5);
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.headerRow = headerRow;
    }

    public final ItemInfoBinding fourthRow;
    public final AbstractToolbarBinding headerRow;

}
