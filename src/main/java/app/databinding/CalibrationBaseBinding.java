/*
 * Abstract holder for a calibration screen's views: it passes the root to ViewDataBinding with one
 * local field slot, then keeps the included animation binding and the skip button that a subclass
 * supplies after mapping its layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class CalibrationBaseBinding extends ViewDataBinding {

    public CalibrationBaseBinding(Object _bindingComponent, View _root
        , VideoProgressBinding animationContainer, AppCompatButton skipButton
    ) {
        super(_bindingComponent, _root, 1);
        this.animationContainer = animationContainer;
        this.skipButton = skipButton;
    }
    @NonNull
    public final VideoProgressBinding animationContainer;
    @NonNull
    public final AppCompatButton skipButton;
}
