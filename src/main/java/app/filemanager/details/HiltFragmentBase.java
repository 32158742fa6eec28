/*
 * Gives the details fragment its Hilt dependency graph: a component manager created lazily under a
 * lock, a wrapped context made on attach, and a layout inflater and ViewModel factory that both go
 * through Hilt. Either onAttach overload builds the context wrapper and then runs the injection
 * step once, guarded by componentInjected. That step casts this to FileManagerDetailsFragment, so
 * any other subclass fails there with ClassCastException.
 */
package app.filemanager.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import app.prompt.AppUtils;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.viewmodel.ViewModelFactories;

import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created once by ensureComponentManager and then reused; each later attach checks that its
     * activity matches the one found from this wrapper.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Result of isFragmentGetContextFixDisabled, read by getContext to decide whether a null base
     * context may still yield the wrapper.
     */
    public boolean injected;
    /**
     * Limits the injection step to the first attach, even when both onAttach overloads run.
     */
    public boolean componentInjected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(final Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.componentInjected) {
            this.componentInjected = true;
            GeneratedInjector generatedInjector = (GeneratedInjector) generatedComponent();
            FileManagerDetailsFragment fileManagerDetailsFragment = (FileManagerDetailsFragment) this;
            generatedInjector.getClass();
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a manager.
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no base context and the flag false, the fragment reports no context rather than
        // building a wrapper.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createHiltFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
        // Attaching to a different activity than the one the existing wrapper belongs to fails
        // this check with the message shown.
        AppUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.componentInjected) {
            this.componentInjected = true;
            GeneratedInjector generatedInjector = (GeneratedInjector) generatedComponent();
            FileManagerDetailsFragment fileManagerDetailsFragment = (FileManagerDetailsFragment) this;
            generatedInjector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper context makes views inflated by this fragment see
        // the Hilt context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
