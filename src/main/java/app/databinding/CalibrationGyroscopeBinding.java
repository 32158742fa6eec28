package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Calibration step with an included video animation and a skip button (gyroscope and light screens).
 * The gyroscope screen reads the same two views as HeaderActionBinding's header and confirmButton.
 */
public abstract class CalibrationGyroscopeBinding extends HeaderActionBinding {
    @NonNull
    public final VideoProgressBinding includedAnimation;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton skipButton;

    protected CalibrationGyroscopeBinding(Object _bindingComponent, View _root, VideoProgressBinding includedAnimation, androidx.appcompat.widget.AppCompatButton skipButton) {
        super(_bindingComponent, _root, includedAnimation, skipButton);
        this.includedAnimation = includedAnimation;
        this.skipButton = skipButton;
    }
}
