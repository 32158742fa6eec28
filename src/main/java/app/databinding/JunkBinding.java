/*
 * Base binding for the junk screen with a demo-mode label, a clear-all button and a recycler;
 * unlike the other bases here, its constructor takes the view first and the binding component
 * last.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class JunkBinding extends ViewDataBinding {

    public final RecyclerView junkRecycler;
    public final AppCompatButton clearAll;
    public final TextView demoMode;

    public JunkBinding(final View view, final TextView demoMode, final AppCompatButton clearAll, final RecyclerView junkRecycler, final Object o) {
        super(o, view, 0);
        this.clearAll = clearAll;
        this.junkRecycler = junkRecycler;
        this.demoMode = demoMode;
    }
}
