package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Calibration step with an included video animation and a skip button (gyroscope and light screens).
 */
public abstract class CalibrationGyroscopeBinding extends ViewDataBinding {
    @NonNull
    public final VideoProgressBinding includedAnimation;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton skipButton;

    protected CalibrationGyroscopeBinding(Object _bindingComponent, View _root, VideoProgressBinding includedAnimation, androidx.appcompat.widget.AppCompatButton skipButton) {
        super(_bindingComponent, _root, 0);
        this.includedAnimation = includedAnimation;
        this.skipButton = skipButton;
    }
}
