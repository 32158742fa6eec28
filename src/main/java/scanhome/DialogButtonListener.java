package scanhome;

import android.app.AlertDialog;
import android.view.View;

/**
 * The buttons of the antivirus screen's error dialog: kind 0 is OK and kind 1 the close icon; both
 * dismiss the dialog.
 */
public final class DialogButtonListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final int kind;

    public DialogButtonListener(AlertDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
