/*
 * Abstract data binding for a dialog with a title, a summary, a filter list, a select-all check
 * box, a positive button and a footer, all held as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogListBinding extends ViewDataBinding {

    public final LinearLayout footer;
    public final RecyclerView filterRecycler;
    public final AppCompatButton positiveButton;
    public final CheckBox selectAllCheckBox;
    public final TextView summary;
    public final TextView title;

    /**
     * Parameters arrive in a different order from the fields: title first, then the positive
     * button, recycler, check box, summary and footer.
     */
    public DialogListBinding(Object bindingComponent, View view, TextView title, AppCompatButton positiveButton, RecyclerView recyclerView, CheckBox checkBox, TextView summary, LinearLayout footer) {
        super(bindingComponent, view, 0);

        this.footer = footer;
        this.filterRecycler = recyclerView;
        this.positiveButton = positiveButton;
        this.selectAllCheckBox = checkBox;
        this.summary = summary;
        this.title = title;
    }
}
