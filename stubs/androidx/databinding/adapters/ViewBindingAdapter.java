// Stand-in for the androidx data binding adapters (androidx.databinding:databinding-adapters is not
// served by the registry). Only the member the project's bindings call.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
