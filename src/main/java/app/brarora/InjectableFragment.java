/*
 * Adds Hilt dependency injection support to a fragment. It lazily creates a
 * FragmentComponentManager for the component, wraps the host context so that views and inflaters
 * see the fragment's component, and routes view models through a Hilt factory. Both onAttach
 * overloads build the context wrapper and then run a one-time step, guarded by the injected flag,
 * that casts the component and the fragment. getContext and onGetLayoutInflater hand out the
 * wrapped context.
 */
package app.brarora;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.utils.antivirustoolkit.ui.apps_monitoring.BraroRaFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.jvm.internal.Intrinsics;
import app.prompt.AppUtils;
import app.viewmodel.ViewModelFactories;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set on the first attach, so the cast step runs once per fragment instance even though both
     * onAttach overloads and any later attach reach it.
     */
    public boolean injected = false;
    public boolean disableGetContext;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The casts check the component and the fragment types
            BraroRaFragmentInjector injector = (BraroRaFragmentInjector) generatedComponent();
            BraroRaFragment fragment = (BraroRaFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        // The check passes on a first attach, when there is no wrapper yet, or when the wrapper's
        // activity is the one now attaching. A different activity fails the state check with the
        // given message.
        if (this.contextWrapper != null && FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
            z = false;
        }
        AppUtils.checkStateFormatted(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The casts check the component and the fragment types
            BraroRaFragmentInjector injector = (BraroRaFragmentInjector) generatedComponent();
            BraroRaFragment fragment = (BraroRaFragment) this;
        }
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking. componentManager is volatile, so the unlocked first read
        // sees a fully built manager, and the lock ensures that only one manager is created when
        // threads race.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            // The wrapper is created only once, so later calls keep the first one even if the base
            // context changes. The disable flag is read at the same moment from the same base
            // context.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while the fragment has no base context, unless the get-context fix is
        // disabled; in that case the existing wrapper is returned instead.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createHiltFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater $this$inject$iv = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater is a clone whose context is wrapped with this fragment, so views
        // inflated through it get the fragment's component context.
        return $this$inject$iv.cloneInContext(FragmentComponentManager.createContextWrapper($this$inject$iv, this));
    }
}
