/*
 * Marks the Hilt activity as injected the first time its context becomes available, and fetches
 * its generated activity component at that point so that later context callbacks do nothing
 * further.
 */
package app.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.utils.antivirustoolkit.ui.MainActivity;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final BaseHiltActivity activity;

    public ActivityContextListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        BaseHiltActivity activity = this.activity;
        // The injected flag makes this a one-shot step, even if the listener fires again for the
        // same activity.
        if (!activity.injected) {
            activity.injected = true;
            // only the component's type and presence are checked here
            MainActivityInjector injector = (MainActivityInjector) activity.generatedComponent();
            injector.getClass();
        }
    }
}
