/*
 * Holds references to the intro screen's links text, permission list and skip button. The binding
 * has no variables, and the 0 passed up declares no observed fields, so the views are only looked
 * up.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class IntroBinding2 extends ViewDataBinding {
    public final TextView linksText;
    public final RecyclerView permissionList;
    public final AppCompatButton skipButton;

    public IntroBinding2(Object _bindingComponent, View _root,
        TextView linksText, RecyclerView permissionList, AppCompatButton skipButton) {
        super(_bindingComponent, _root, 0);
        this.linksText = linksText;
        this.permissionList = permissionList;
        this.skipButton = skipButton;
    }
}
