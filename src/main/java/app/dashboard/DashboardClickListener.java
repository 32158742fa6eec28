/*
 * Handles taps on dashboard buttons for one DashboardFragment, with the mode fixed at
 * construction. Mode 0 opens the permission intro through the hosting MainActivity. Any other mode
 * either asks for policy agreement first or opens the junk section directly.
 */
package app.dashboard;

import android.content.Context;
import android.view.View;

import com.utils.antivirustoolkit.data.models.AppSectionModel;
import com.utils.antivirustoolkit.ui.MainActivity;
import com.utils.antivirustoolkit.ui.dashboard.DashboardFragment;

import kotlin.jvm.internal.Intrinsics;

import app.model.AppSectionState;

import app.prompt.AppUtils;

/**
 * Click listener for the dashboard buttons; {@code mode} selects the action.
 */
public final class DashboardClickListener implements View.OnClickListener {

    public final DashboardFragment fragment;
    public final int mode;

    public DashboardClickListener(DashboardFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int selectedMode = mode;
        DashboardFragment impl = fragment;
        // Only mode 0 has its own branch; every other value, not just 1, falls through to the junk
        // branch.
        switch (selectedMode) {
            case 0:
                int introDefault = DashboardFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(impl, "this$0");
                // The cast assumes the host is MainActivity; a detached fragment gives null and
                // the tap is ignored.
                MainActivity mainActivity = (MainActivity) impl.getActivity();
                if (mainActivity != null) {
                    mainActivity.navigatePermissionIntro();
                }
                break;
            default:
                int junkDefault = DashboardFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(impl, "this$0");
                Context context = impl.getContext();
                // A null context skips the dialog and goes straight to the junk section; the
                // dialog appears only when there is a context and agreement has not been recorded.
                if (context == null ? false : !AppUtils.isAlreadyAgreed(context)) {
                    impl.showPolicyDialog(new DashboardActionHandler(impl, 3));
                } else {
                    AppSectionState state = AppSectionState.JUNK;
                    impl.onSectionClicked(new AppSectionModel("JUNK", null, null, null));
                }
                break;
        }
    }
}
