/*
 * Provides the same Hilt plumbing for the intro progress fragment. A component manager is created
 * lazily behind a lock, and a context wrapper is built on first attach and returned from
 * getContext. The view-model factory and layout inflater are routed through Hilt. Each onAttach
 * overload wraps the context before its one-time injection step. The Activity overload first
 * checks that a retained wrapper belongs to the attaching activity.
 */
package app.intro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.utils.antivirustoolkit.ui.intro.IntroProgressFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.prompt.AppUtils;
import app.viewmodel.ViewModelFactories;

public abstract class BaseHiltProgressFragment extends Fragment implements GeneratedComponentManager {
   /**
    * Volatile, so threads that skip the lock in generatedComponent still see a fully constructed
    * manager.
    */
   public volatile FragmentComponentManager componentHolder;
   /**
    * Lock object used only while creating componentHolder.
    */
   public final Object lock;
   /**
    * Guards the injection step so a repeated attach does not run it again.
    */
   public boolean injected;
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   /**
    * Hilt's getContext-fix flag, read when the wrapper is built. When true, the wrapper is still
    * returned after the host context is gone.
    */
   public boolean contextInjected;

   public BaseHiltProgressFragment() {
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
         IntroProgressComponent component = (IntroProgressComponent) generatedComponent();
         IntroProgressFragment fragment = (IntroProgressFragment) this;
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper b1 = this.contextWrapper;
      // A wrapper left over from an earlier attach must point at this same activity; otherwise the
      // state check throws.
      AppUtils.checkState(b1 == null || FragmentComponentManager.findActivity(b1) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         // Nothing is injected; the casts only check the component and fragment types.
         IntroProgressComponent component = (IntroProgressComponent) generatedComponent();
         IntroProgressFragment fragment = (IntroProgressFragment) this;
      }
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked creation: the outer test avoids locking on later calls, and the inner test
      // prevents two managers being built concurrently.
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
      // Runs its body once. Whichever of onAttach or getContext comes first decides the wrapper's
      // base context.
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // Returns null when there is no host context, unless the flag says the existing wrapper
      // should still be handed out.
      if (super.getContext() == null && !this.contextInjected) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory in Hilt's factory for this fragment, so view models can be
      // resolved from its component.
      return ViewModelFactories.createHiltFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The cloned inflater carries a Hilt context wrapper, so inflated views can reach this
      // fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
