/*
 * Hilt base for FileManagerFragment that gives the fragment a component-aware context and
 * inflater. initContextWrapper builds the context wrapper once, and getContext and the attach
 * check then reuse it. The component manager is created lazily under componentLock and serves
 * generatedComponent. Both onAttach overloads share the injected flag, so the component lookup
 * runs only in whichever attach comes first.
 */
package app.filemanager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.prompt.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.ViewModelFactories;

import com.utils.antivirustoolkit.data.file_manager.FileManagerFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableFileManagerFragment extends Fragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextReady;
    /**
     * volatile, together with the second null check inside the synchronized block, lets concurrent
     * callers of generatedComponent create only one FragmentComponentManager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The cast throws if the component does not implement CalibrationStepFragmentInjector.
            // The cast of this throws unless the instance is a FileManagerFragment.
            CalibrationStepFragmentInjector calibrationStepFragmentInjector = (CalibrationStepFragmentInjector) generatedComponent();
            FileManagerFragment fileManagerFragment = (FileManagerFragment) this;
            calibrationStepFragmentInjector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper viewComponentManager = this.contextWrapper;
        // A second attach must resolve to the same activity as the existing wrapper. A fragment
        // reattached to a different activity fails this check with the given message.
        AppUtils.checkState(viewComponentManager == null || FragmentComponentManager.findActivity(viewComponentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            CalibrationStepFragmentInjector calibrationStepFragmentInjector = (CalibrationStepFragmentInjector) generatedComponent();
            FileManagerFragment fileManagerFragment = (FileManagerFragment) this;
            calibrationStepFragmentInjector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // When the flag reports the fix disabled, contextReady is true, and getContext keeps
            // returning the wrapper even after the host context is gone.
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createHiltFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with the wrapped context gives views inflated for this fragment a context tied
        // to the fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
