/*
 * Supplies Hilt dependency plumbing for InfoWifiFragment, which must be the concrete subclass
 * because both onAttach overloads cast this to it. On attach, initComponentManager wraps the host
 * context once, and the first attach fetches the generated component and marks the fragment
 * injected. generatedComponent lazily builds a FragmentComponentManager under double-checked
 * locking. getContext, onGetLayoutInflater and the view-model factory all route through Hilt-aware
 * wrappers.
 */
package app.infowifi;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.prompt.AppUtils;

import app.viewmodel.ViewModelFactories;

import kotlin.jvm.internal.Intrinsics;

import com.utils.antivirustoolkit.ui.info_wifi.InfoWifiFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltInfoWifiFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper componentManager;
    public boolean contextCreated;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManagerCache;
    public final Object componentLock = new Object();
    /**
     * Guards the injection step so that a second onAttach call skips it.
     */
    public boolean injected = false;

    @Override
    @SuppressWarnings("FragmentInjection")
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            ModelDependency dependency = ((ModelDependency) generatedComponent());
            InfoWifiFragment fragment = (InfoWifiFragment) this;
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // True when no wrapper exists yet or the existing wrapper belongs to this same activity,
        // so re-attaching to a different activity hands false to the state check.
        boolean z = componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity;
        AppUtils.checkStateFormatted(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            ModelDependency dependency = ((ModelDependency) generatedComponent());
            InfoWifiFragment fragment = (InfoWifiFragment) this;
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = new FragmentComponentManager(this);
                }
            }
        }
        return componentManagerCache.generatedComponent();
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            // Runs only while componentManager is null, so the wrapper is built from the first
            // context seen at attach and reused afterwards.
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            // When the flag reports the fix disabled, contextCreated is true and getContext keeps
            // returning the wrapper even once super.getContext() is null.
            contextCreated = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return ViewModelFactories.createHiltFactory(this, defaultFactory);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater superInflater = super.onGetLayoutInflater(bundle);
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }
}
