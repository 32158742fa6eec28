/*
 * On dialog cancel, reports false to the shared static callback held by FileActivity if one is
 * pending, then clears it so a later cancel cannot fire it again.
 */
package app.listeners;

import android.content.DialogInterface;

import app.callbacks.FileActivity;

import kotlin.jvm.functions.Function1;

public final class CancelCallbackListener implements DialogInterface.OnCancelListener {
    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        Function1 function1 = FileActivity.pendingCallback;
        if (function1 != null) {
            function1.invoke(Boolean.FALSE);
        }
        FileActivity.pendingCallback = null;
    }
}
