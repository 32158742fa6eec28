/*
 * Window-insets listener whose behaviour depends on action. Actions 0 and 1 are identical: they
 * wrap the platform insets in WindowInsetsCompat, pass them to target as a Function1, and return
 * them unconsumed. Any other action passes target, view and insets to gb_2.a. target must match
 * the type the action casts to.
 */
package app.callbacks;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

import com.inmobi.media.gb_2;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final int action;
    public final Object target;

    public InsetsListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        switch (this.action) {
            case 0:
                {
                    ba.Function1 callback = (ba.Function1) this.target;
                    WindowInsetsCompat compat = WindowInsetsCompat.toWindowInsetsCompat(windowInsets);
                    callback.invoke(compat);
                    // Installing a listener replaces the view's own inset handling, so it is
                    // called here to keep the default behaviour.
                    view.onApplyWindowInsets(windowInsets);
                    return windowInsets;
                }
            case 1:
                {
                    ba.Function1 callback = (ba.Function1) this.target;
                    WindowInsetsCompat compat = WindowInsetsCompat.toWindowInsetsCompat(windowInsets);
                    callback.invoke(compat);
                    view.onApplyWindowInsets(windowInsets);
                    return windowInsets;
                }
            default:
                return gb_2.a((gb_2) this.target, view, windowInsets);
        }
    }
}
