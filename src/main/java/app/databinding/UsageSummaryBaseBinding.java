/*
 * Holds the views of a usage summary card, a constraint layout root, a title and three label and
 * value text views, in public final fields set once by the constructor. The class is abstract and
 * stores only these views; it declares no bound variables of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Usage summary card: a title and three label and value rows.
 */
public abstract class UsageSummaryBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView firstLabel;
    @NonNull
    public final android.widget.TextView secondLabel;
    @NonNull
    public final android.widget.TextView thirdLabel;
    @NonNull
    public final android.widget.TextView firstValue;
    @NonNull
    public final android.widget.TextView secondValue;
    @NonNull
    public final android.widget.TextView thirdValue;

    /**
     * Each view arrives already found in the inflated layout and is stored as given; the NonNull
     * marks promise callers the fields are set.
     */
    protected UsageSummaryBaseBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView title, android.widget.TextView firstLabel, android.widget.TextView secondLabel, android.widget.TextView thirdLabel, android.widget.TextView firstValue, android.widget.TextView secondValue, android.widget.TextView thirdValue) {
        // The 0 passed to ViewDataBinding is the count of observed local fields, so this binding
        // tracks no observable data.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.title = title;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }
}
