/*
 * Hilt injection base for DashboardFragment: it lazily creates the fragment's component, wraps the
 * context so views and view models can be injected, and rejects reattachment to another activity.
 * Both onAttach overloads call ensureComponentManager before injecting, and injectedFlag limits
 * injection to the first attach. getContext, the layout inflater and the default view model
 * factory all go through the Hilt wrapper or factory.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.utils.antivirustoolkit.ui.dashboard.DashboardFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.viewmodel.ViewModelFactories;

import kotlin.jvm.internal.Intrinsics;

import app.prompt.AppUtils;

public abstract class DashboardFragmentBase extends Fragment implements GeneratedComponentManager {

  /**
   * Hilt context wrapper built once by ensureComponentManager; getContext returns it instead of
   * the base context.
   */
  public ViewComponentManager.FragmentContextWrapper componentManager;

  /**
   * Created lazily with double-checked locking on lock; volatile so other threads see a fully
   * built holder.
   */
  public volatile FragmentComponentManager componentHolder;
  public final Object lock = new Object();
  /**
   * Holds Hilt's get-context-fix-disabled flag; when true, getContext keeps returning the wrapper
   * after the base context is gone.
   */
  public boolean injected;
  public boolean injectedFlag;

  public DashboardFragmentBase() {
    super();
    this.injectedFlag = false;
  }

  @Override
  public void onAttach(final Context context2) {
    super.onAttach(context2);
    ensureComponentManager();
    // Only the first attach injects; later attaches reuse the existing component.
    if (!this.injectedFlag) {
      this.injectedFlag = true;
      FragmentDependency injector = (FragmentDependency) generatedComponent();
      DashboardFragment fragment = (DashboardFragment) this;
      // fails if the component is missing
      injector.getClass();
    }
  }

  @Override
  public void onAttach(final Activity activity2) {
    super.onAttach(activity2);
    
    final ViewComponentManager.FragmentContextWrapper componentManager2 = this.componentManager;
    boolean z = true;
    // A second attach passes only if no wrapper exists yet or the wrapper resolves to this same
    // activity; otherwise the state check fails with the message.
    if (componentManager2 != null && FragmentComponentManager.findActivity(componentManager2) != activity2) {
      z = false;
    }
    
    AppUtils.checkStateFormatted(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!this.injectedFlag) {
      this.injectedFlag = true;
      FragmentDependency injector = (FragmentDependency) generatedComponent();
      DashboardFragment fragment = (DashboardFragment) this;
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
      this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null when the base context is gone, unless the stored flag is set; otherwise the
    // wrapper is built if needed and returned.
    if (super.getContext() == null && !this.injected) {
      return null;
    }
    ensureComponentManager();
    return this.componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.createHiltFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
    final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
    // Clones the inflater with a Hilt wrapper so views inflated by this fragment can receive
    // injection.
    return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
  }

}
