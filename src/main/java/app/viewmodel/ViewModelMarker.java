package app.viewmodel;

import app.injection.ViewModelCImpl;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The fragment component's entry point (ViewModelCImpl) for DefaultViewModelFactories: a
 * fragment's view models come from the factory of its activity component.
 */
public interface ViewModelMarker extends FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint {

    @Override
    default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return ((ViewModelCImpl) this).viewModelComponent.getHiltInternalFactoryFactory();
    }
}
