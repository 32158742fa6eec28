package app.listeners;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Holds a dialog that reports its outcome as (text, value, confirmed) and the dialog itself once
 * it is shown. DialogCancelListener (any type but 0) and MultiActionClickListener (type 3) report
 * a cancel as ("", 0, false) and then dismiss the dialog.
 */
public final class UiRunnable {
    public final Function3<String, Integer, Boolean, Unit> callback;
    public AppCompatDialog dialog;

    public UiRunnable(Function3<String, Integer, Boolean, Unit> callback) {
        this.callback = callback;
    }
}
