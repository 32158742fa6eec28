/*
 * Holds a layout's included video-progress binding and its skip button as final fields that
 * callers fill through the constructor; the base binding is given room to observe one local field.
 */
package app.databinding;

import android.view.View;

public abstract class AnimationButtonBinding extends androidx.databinding.ViewDataBinding {
    public final VideoProgressBinding includedAnimation;
    public final androidx.appcompat.widget.AppCompatButton skipButton;

    public AnimationButtonBinding(Object _bindingComponent, View _root
        , VideoProgressBinding includedAnimation
        , androidx.appcompat.widget.AppCompatButton skipButton
        ) {
        super(_bindingComponent, _root, 1);
        this.includedAnimation = includedAnimation;
        this.skipButton = skipButton;
    }
}
