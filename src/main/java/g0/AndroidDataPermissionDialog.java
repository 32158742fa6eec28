package g0;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.utils.antivirustoolkit.R;

import kotlin.jvm.functions.Function0;

/**
 * Explains that a folder the app cannot list (another app's data or an OTG device) needs the
 * user's consent in the system folder picker. OK runs the callback, which opens the picker; cancel
 * does nothing. The dialog shows as soon as it is built.
 */
public final class AndroidDataPermissionDialog {
    public final Activity activity;
    public final Function0 callback;

    public AndroidDataPermissionDialog(Activity activity, Function0 callback) {
        this.activity = activity;
        this.callback = callback;
        new AlertDialog.Builder(activity)
                .setTitle(R.string.permission_required)
                .setMessage(R.string.write_access_folder)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.invoke())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
