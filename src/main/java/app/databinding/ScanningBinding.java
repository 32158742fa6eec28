/*
 * Holds references to the views of a scanning screen: an outer frame, a content layout, title,
 * subtitle and status texts, and a custom ScanningView. It declares no variables, and the 0 passed
 * up declares no observed fields, so the binding only gives typed access to these views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.ui.antivirus.progress.ScanningView;

public abstract class ScanningBinding extends ViewDataBinding {
    public final FrameLayout rootFrame;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ScanningView scanningView;
    public final TextView statusText;

    public ScanningBinding(Object _bindingComponent, View _root,
        FrameLayout rootFrame, ConstraintLayout contentLayout, TextView titleText,
        TextView subtitleText, ScanningView scanningView, TextView statusText) {
        super(_bindingComponent, _root, 0);
        this.rootFrame = rootFrame;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.scanningView = scanningView;
        this.statusText = statusText;
    }
}
