/*
 * Dispatches a dialog dismissal by kind: kinds 0 and 1 make the target MainActivity log its
 * current screen, and every other kind passes the target and the dialog to NativeAdPresenter.b.
 */
package app.activity;

import android.content.DialogInterface;

import com.utils.antivirustoolkit.ui.MainActivity;
import com.vungle.ads.internal.presenter.NativeAdPresenter;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    /**
     * The target is cast according to kind. It must be a MainActivity for kinds 0 and 1 and a
     * NativeAdPresenter otherwise, or a ClassCastException follows.
     */
    public final Object target;

    public DialogDismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // Kind 0 prints and swallows failures from logCurrentScreen, while kind 1 lets
                // them reach the caller.
                try {
                    ((MainActivity) this.target).logCurrentScreen();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                ((MainActivity) this.target).logCurrentScreen();
                break;
            default:
                NativeAdPresenter.b((NativeAdPresenter) this.target, dialogInterface);
                break;
        }
    }
}
