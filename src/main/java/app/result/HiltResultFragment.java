/*
 * Base fragment that hooks the antivirus result screen into Hilt. Attaching creates the context
 * wrapper. On the first attach only, it asks the lazily created component manager for the
 * generated component, cast to ReceiverDependency. getContext, the layout inflater and the default
 * ViewModel factory are all routed through Hilt. Only AntivirusResultFragment may extend it, since
 * onAttach casts this to that class.
 */
package app.result;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.utils.antivirustoolkit.ui.antivirus.result.AntivirusResultFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.prompt.AppUtils;
import app.viewmodel.ViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.jvm.internal.Intrinsics;

public abstract class HiltResultFragment extends Fragment implements GeneratedComponentManager {
    public
    FragmentContextWrapper viewComponentManager;
    public
    boolean injected;
    /**
     * Built lazily by generatedComponent under lock. Volatile makes the unlocked first read see a
     * complete object.
     */
    public volatile
    FragmentComponentManager fragmentComponentManager;
    public final
    Object lock = new Object();
    /**
     * Flipped before the casts in onAttach, so a failed cast is not retried on a later attach.
     */
    public
    boolean injectedFlag = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ReceiverDependency injector = (ReceiverDependency)generatedComponent();
            AntivirusResultFragment resultFragment = (AntivirusResultFragment)this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching to a different activity fails this condition. A first attach passes because
        // no wrapper exists yet.
        AppUtils.checkStateFormatted(viewComponentManager == null || FragmentComponentManager.findActivity(viewComponentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ReceiverDependency injector = (ReceiverDependency)generatedComponent();
            AntivirusResultFragment resultFragment = (AntivirusResultFragment)this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater result = super.onGetLayoutInflater(bundle);
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        if (fragmentComponentManager == null) {
            synchronized (lock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (viewComponentManager == null) {
            Context context = super.getContext();
            viewComponentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Reads the Hilt flag from the host context. The result decides whether getContext may
            // return null.
            injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while detached, unless the flag was set on an earlier attach. In that
        // case the kept wrapper is returned.
        if (super.getContext() == null && !injected)
            return null;
        ensureComponentManager();
        return viewComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply view models by wrapping the fragment's default factory.
        return ViewModelFactories.createHiltFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
