/*
 * Supplies Hilt plumbing for the intro fragment. It lazily creates a component manager under
 * double-checked locking and builds a context wrapper on first attach, which getContext then
 * returns. It also provides a Hilt view-model factory and an inflater cloned into a wrapped
 * context. Both onAttach overloads create the wrapper before the one-time injection step. The
 * Activity overload rejects a second attach to a different activity.
 */
package app.intro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.utils.antivirustoolkit.ui.intro.IntroFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.prompt.AppUtils;
import app.viewmodel.ViewModelFactories;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager {
   /**
    * Volatile, so the double-checked creation in generatedComponent publishes a fully built
    * manager to other threads.
    */
   public volatile FragmentComponentManager componentHolder;
   /**
    * Monitor that guards the creation of componentHolder.
    */
   public final Object lock;
   /**
    * Set on first attach, so the injection step runs once per instance.
    */
   public boolean injected;
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   /**
    * Holds Hilt's getContext-fix flag, read when the wrapper is created. When true, getContext
    * keeps returning the wrapper even after the host context becomes null.
    */
   public boolean contextInjected;

   public BaseHiltFragment() {
      this.lock = new Object();
      this.injected = false;
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         // Nothing is injected; the casts only check the component and fragment types.
         ProviderDependency component = (ProviderDependency) generatedComponent();
         IntroFragment fragment = (IntroFragment) this;
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper b1 = this.contextWrapper;
      // If a wrapper already exists, its activity must be the one now attaching. Reattaching to a
      // new activity fails this state check.
      AppUtils.checkState(b1 == null || FragmentComponentManager.findActivity(b1) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         // Nothing is injected; the casts only check the component and fragment types.
         ProviderDependency component = (ProviderDependency) generatedComponent();
         IntroFragment fragment = (IntroFragment) this;
      }
   }

   @Override
   public final Object generatedComponent() {
      // The unlocked read skips locking once the manager exists. The second read inside the lock
      // stops two threads from each creating a manager.
      if (this.componentHolder == null) {
         synchronized(this.lock) {
            if (this.componentHolder == null) {
               this.componentHolder = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentHolder.generatedComponent();
   }

   public final void initContextWrapper() {
      // Creates the wrapper only once. Both onAttach overloads and getContext call this, so the
      // first of them fixes the wrapper for the fragment's life.
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // The host context is null before attach and after detach. In that case null is returned
      // unless the flag keeps the wrapper in use.
      if (super.getContext() == null && !this.contextInjected) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Passes this fragment and the default factory to Hilt's factory builder, so view models can
      // be created through the fragment's component.
      return ViewModelFactories.createHiltFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Clones the inflater into a Hilt wrapper, so views inflated for this fragment reach its
      // component through their context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
