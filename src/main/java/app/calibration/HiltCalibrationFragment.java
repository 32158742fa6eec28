/*
 * Base fragment that wires a calibration step screen into Hilt. On attach it builds a context
 * wrapper and, once per instance, fetches the generated component cast to the step fragment's
 * injector. Its context, layout inflater and default ViewModel factory all go through Hilt, so
 * views and view models created by a subclass see the wrapped context and Hilt's factory.
 * Subclasses must be CalibrationStepFragment, or the casts in onAttach fail.
 */
package app.calibration;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.utils.antivirustoolkit.ui.sensor_calibration.step.CalibrationStepFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.prompt.AppUtils;
import app.viewmodel.ViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.jvm.internal.Intrinsics;

public abstract class HiltCalibrationFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Context wrapper returned by getContext. It is created once by ensureComponentManager and
     * kept across later attaches.
     */
    public
    FragmentContextWrapper viewComponentManager;
    /**
     * Set together with the wrapper, so it can be true only once the wrapper exists. When true,
     * getContext keeps returning the wrapper after the host context is gone.
     */
    public
    boolean injected;
    /**
     * Volatile so that the double-checked locking in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile
    FragmentComponentManager fragmentComponentManager;
    public final
    Object lock = new Object();
    /**
     * Guards the injection step in both onAttach overloads so it runs once per instance, even if
     * both overloads are called.
     */
    public
    boolean injectedFlag = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            CalibrationStepFragmentInjector injector = (CalibrationStepFragmentInjector) generatedComponent();
            CalibrationStepFragment calibrationStepFragment = (CalibrationStepFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.viewComponentManager;
        // The condition holds when nothing was attached before, or when the earlier wrapper
        // belongs to this same activity.
        AppUtils.checkStateFormatted(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            CalibrationStepFragmentInjector injector = (CalibrationStepFragmentInjector) generatedComponent();
            CalibrationStepFragment calibrationStepFragment = (CalibrationStepFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Cloning with a wrapper context makes views inflated by this fragment see the
        // Hilt-wrapped context.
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
            injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !injected)
            return null;
        ensureComponentManager();
        return viewComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createHiltFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
