/*
 * Hilt-style base for a fragment that must be a SuccessLastFragment. It wraps the host context in
 * a FragmentContextWrapper, builds its component lazily, and runs a one-time injection step on
 * attach. Each onAttach creates the wrapper, then, guarded by the injected flag, casts the
 * component to SuccessLastInjector and this to SuccessLastFragment, so a wrong component or
 * subclass fails with ClassCastException at attach. getContext and onGetLayoutInflater expose the
 * wrapped context, so views and view models reach the component.
 */
package app.sensors.result;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.utils.antivirustoolkit.ui.sensor_calibration.success_last.SuccessLastFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import app.prompt.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.ViewModelFactories;

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager {
   /**
    * Volatile together with componentLock gives double-checked lazy creation in
    * generatedComponent, so concurrent callers share one manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock;
   /**
    * When true, getContext keeps returning the wrapper even after the fragment's own context has
    * gone null.
    */
   public boolean contextRetained;
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   public boolean injected;

   public HiltBaseFragment() {
      this.componentLock = new Object();
      this.injected = false;
   }

   public final void initComponentManager() {
      // The wrapper is built from the first host context only; later calls keep it, which is why
      // onAttach(Activity) checks that a repeat attach uses the same activity.
      if (this.contextWrapper == null) {
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextRetained = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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

   @Override
   public final Context getContext() {
      // Returns null only when there is no host context and the retention flag is off.
      if (super.getContext() != null || this.contextRetained) {
         this.initComponentManager();
         return this.contextWrapper;
      }
      else {
         return null;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory gets the fragment's default factory as its fallback.
      return ViewModelFactories.createHiltFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      // Fails when a wrapper already exists for a different activity, meaning the fragment was
      // attached again to a new host.
      AppUtils.checkStateFormatted(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentManager();
      // Both onAttach overloads can run for one attach, so the flag limits the step to once per
      // instance.
      if (!this.injected) {
         this.injected = true;
         // nothing to inject; the casts only check the component and fragment types
         SuccessLastInjector injector = (SuccessLastInjector) this.generatedComponent();
         SuccessLastFragment fragment = (SuccessLastFragment) this;
         injector.getClass();
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentManager();
      if (!this.injected) {
         this.injected = true;
         // nothing to inject; the casts only check the component and fragment types
         SuccessLastInjector injector = (SuccessLastInjector) this.generatedComponent();
         SuccessLastFragment fragment = (SuccessLastFragment) this;
         injector.getClass();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The cloned inflater carries the wrapper context, so inflated views can reach the
      // fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
