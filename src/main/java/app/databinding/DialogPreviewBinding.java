/*
 * Abstract data-binding base for the widget preview dialog, which holds seven preview views as
 * final fields set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Widget preview dialog: one preview view for each widget kind.
 */
public abstract class DialogPreviewBinding extends ViewDataBinding {
    /**
     * Each preview is typed as plain View, so any view class in the layout fits and callers need a
     * cast for anything beyond View methods.
     */
    @NonNull
    public final View previewBattery;
    @NonNull
    public final View previewBatteryTime;
    @NonNull
    public final View previewCell;
    @NonNull
    public final View previewCpu;
    @NonNull
    public final View previewMemory;
    @NonNull
    public final View previewRam;
    @NonNull
    public final View previewWifi;

    protected DialogPreviewBinding(Object _bindingComponent, View _root, View previewBattery, View previewBatteryTime, View previewCell, View previewCpu, View previewMemory, View previewRam, View previewWifi) {
        // A local field count of 0 means this dialog observes no observable fields.
        super(_bindingComponent, _root, 0);
        this.previewBattery = previewBattery;
        this.previewBatteryTime = previewBatteryTime;
        this.previewCell = previewCell;
        this.previewCpu = previewCpu;
        this.previewMemory = previewMemory;
        this.previewRam = previewRam;
        this.previewWifi = previewWifi;
    }
}
