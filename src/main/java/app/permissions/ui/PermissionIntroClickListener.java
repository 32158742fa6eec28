/*
 * Handles clicks for PermissionIntroFragment, with the action code given at construction choosing
 * what happens. Code 1 moves from the intro screen to the permission request screen. Code 0 and
 * every other code open the dashboard, adding a "showPolicy" flag when the user has not yet
 * agreed. The listener keeps the fragment to reach its context and its navigation controller at
 * click time.
 */
package app.permissions.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;

import app.prompt.AppUtils;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.permissions.PermissionIntroFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionIntroClickListener implements View.OnClickListener {
    /**
     * Only 1 has its own branch; 0 and any other value both go to the dashboard.
     */
    public final int actionType;
    public final PermissionIntroFragment fragment;

    public PermissionIntroClickListener(PermissionIntroFragment permissionIntroFragment, int i) {
        this.actionType = i;
        this.fragment = permissionIntroFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                int i = PermissionIntroFragment.defaultIndex;
                PermissionIntroFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Bundle bundle = new Bundle();
                Context context = this$0.getContext();
                boolean z = false;
                // The flag is added only when the fragment has a context and AppUtils reports no
                // earlier agreement, so a fragment with no context navigates without it.
                if (context != null && !AppUtils.isAlreadyAgreed(context)) {
                    z = true;
                }
                if (z) {
                    bundle.putBoolean("showPolicy", true);
                }
                // The bundle is passed even when empty, in which case the dashboard gets no
                // "showPolicy" key at all.
                FragmentKt.findNavController(this$0).navigate(R.id.dashboardFragment, bundle);
                return;

            case 1:
                int i2 = PermissionIntroFragment.defaultIndex;
                PermissionIntroFragment this$02 = this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                NavDestination currentDestination = FragmentKt.findNavController(this$02).getCurrentDestination();
                // Navigation happens only while the intro screen is the current destination, so a
                // click when the destination is null or already different does nothing.
                if ((currentDestination == null || currentDestination.getId() != R.id.permissionIntroFragment) ? false : true) {
                    FragmentKt.findNavController(this$02).navigate(R.id.action_permissionIntroFragment_to_permissionRequestFragment);
                    return;
                }
                return;

            // This branch repeats case 0 line for line, so an unknown code behaves exactly like 0.
            default:
                int i3 = PermissionIntroFragment.defaultIndex;
                PermissionIntroFragment this$03 = this.fragment;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Bundle bundle2 = new Bundle();
                Context context2 = this$03.getContext();
                boolean z2 = false;
                if (context2 != null && !AppUtils.isAlreadyAgreed(context2)) {
                    z2 = true;
                }
                if (z2) {
                    bundle2.putBoolean("showPolicy", true);
                }
                FragmentKt.findNavController(this$03).navigate(R.id.dashboardFragment, bundle2);
                return;
        }
    }
}
