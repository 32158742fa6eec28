/*
 * Abstract data-binding base for the policy screen that keeps the back button, policy text view
 * and title view as final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Policy screen: the back button, the policy text and the title.
 */
public abstract class FragmentPolicyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.widget.TextView content;
    @NonNull
    public final android.widget.TextView title;

    protected FragmentPolicyBinding(Object _bindingComponent, View _root, android.widget.ImageButton backButton, android.widget.TextView content, android.widget.TextView title) {
        // A local field count of 0 means nothing is observed, so no field-change callbacks occur.
        super(_bindingComponent, _root, 0);
        this.backButton = backButton;
        this.content = content;
        this.title = title;
    }
}
