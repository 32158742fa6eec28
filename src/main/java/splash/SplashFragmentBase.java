/*
 * Hilt injection base for SplashFragment: it builds the fragment's component lazily, wraps the
 * context so injected views and view models work, and rejects reattachment to a different
 * activity. Both onAttach overloads prepare the wrapper before a single injection pass guarded by
 * injectedFlag. getContext, the layout inflater and the default view model factory all go through
 * the wrapper or the Hilt factory.
 */
package splash;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.utils.antivirustoolkit.ui.splash.SplashFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.viewmodel.ViewModelFactories;

import kotlin.jvm.internal.Intrinsics;

import dagger.hilt.internal.Preconditions;

public abstract class SplashFragmentBase extends Fragment implements GeneratedComponentManager {

  /**
   * Context wrapper made once by ensureComponentManager and returned from getContext in place of
   * the base context.
   */
  public ContextWrapper componentManager;

  /**
   * Volatile and double-checked under lock, so concurrent callers create at most one
   * FragmentComponentManager.
   */
  public volatile FragmentComponentManager componentHolder;
  public final Object lock = new Object();
  /**
   * Holds Hilt's get-context-fix-disabled flag, read when the wrapper is made.
   */
  public boolean injected;
  public boolean injectedFlag;

  public SplashFragmentBase() {
    super();
    this.injectedFlag = false;
  }

  @Override
  public void onAttach(final Context context2) {
    super.onAttach(context2);
    ensureComponentManager();
    if (!this.injectedFlag) {
      this.injectedFlag = true;
      SessionDependency injector = (SessionDependency) generatedComponent();
      SplashFragment fragment = (SplashFragment) this;
      // fails if the component is missing
      injector.getClass();
    }
  }

  @Override
  public void onAttach(final Activity activity2) {
    super.onAttach(activity2);
    
    final ContextWrapper componentManager2 = this.componentManager;
    boolean z = true;
    // A second attach passes only if no wrapper exists yet or the wrapper resolves to this same
    // activity; otherwise Preconditions.checkState throws IllegalStateException with the message.
    if (componentManager2 != null && FragmentComponentManager.findActivity(componentManager2) != activity2) {
      z = false;
    }
    
    Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!this.injectedFlag) {
      this.injectedFlag = true;
      SessionDependency injector = (SessionDependency) generatedComponent();
      SplashFragment fragment = (SplashFragment) this;
      // fails if the component is missing
      injector.getClass();
    }
  }

  @Override
  public final Object generatedComponent() {
    if (this.componentHolder == null) {
      synchronized (lock) {
        if (this.componentHolder == null) {
          this.componentHolder = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentHolder.generatedComponent();
  }

  public final void ensureComponentManager() {
    if (this.componentManager == null) {
      this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the base context gone, null is returned unless the stored flag is set, in which case
    // the existing wrapper is still handed out.
    if (super.getContext() == null && !this.injected) {
      return null;
    }
    ensureComponentManager();
    return this.componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt view models can be created for this fragment.
    return ViewModelFactories.createHiltFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
    final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
    return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
  }

}
