/*
 * Supplies Hilt dependency injection for SensorCalibrationFragment. It lazily builds a
 * FragmentComponentManager, wraps the fragment's context and layout inflater in Hilt's component
 * context, and routes ViewModel creation through Hilt's factory. Both onAttach variants create the
 * context wrapper and inject once, guarded by the injected flag. getContext and
 * onGetLayoutInflater hand out the wrapped context, so the fragment's code sees Hilt's wrapper
 * rather than the raw host context.
 */
package sensorcalibration;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.utils.antivirustoolkit.ui.sensor_calibration.SensorCalibrationFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class BaseHiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;

    public BaseHiltFragment() {
        super();
        this.componentManagerLock = new Object();
        this.injected = false;
    }


    public final void initComponentManager() {
        // The wrapper and the fix flag are created together once; later attaches keep the first
        // wrapper, which is why onAttach(Activity) insists on the same activity.
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Context getContext() {
        // Returns null while detached unless Hilt's flag disables that behaviour; otherwise it
        // returns the wrapper, creating it on first use.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initComponentManager();
            return this.componentContext;
        }
    }



    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    public void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        // Members are injected only once
        if (!this.injected) {
            this.injected = true;
            // Both casts throw ClassCastException unless the component implements
            // SensorCalibrationInjector and this object is a SensorCalibrationFragment.
            SensorCalibrationInjector injector = (SensorCalibrationInjector) this.generatedComponent();
            SensorCalibrationFragment fragment = (SensorCalibrationFragment) this;
            injector.getClass();
        }

    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.componentContext;
        boolean sameActivity;
        if (wrapper != null) {
            // On the first attach no wrapper exists yet, so any activity passes; after that the
            // wrapper's activity must be the one given, or checkState fails with the message
            // below.
            sameActivity = FragmentComponentManager.findActivity(wrapper) == activity;
        } else {
            sameActivity = true;
        }

        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            SensorCalibrationInjector injector = (SensorCalibrationInjector) this.generatedComponent();
            SensorCalibrationFragment fragment = (SensorCalibrationFragment) this;
            injector.getClass();
        }

    }

    public Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside the lock stops two threads from creating separate managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        Context wrapper = FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.cloneInContext(wrapper);
    }
}
