/*
 * Builds a HiltViewModelFactory for a fragment, taking the view-model class names and the
 * component builder from the fragment's Hilt entry point and wrapping the given fallback factory.
 */
package app.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.injection.ViewModelCImpl;

import dagger.hilt.EntryPoints;

public abstract class ViewModelFactories {
    public static HiltViewModelFactory createHiltFactory(Fragment fragment, ViewModelProvider.Factory factory) {
        ViewModelFactoryComponents components = ((ViewModelCImpl) (ViewModelMarker) EntryPoints.get(fragment, ViewModelMarker.class)).viewModelComponent.createViewModelFactory();
        // Null check: a null fallback factory throws here.
        factory.getClass();
        return new HiltViewModelFactory(components.viewModelClassNames, factory, components.factoryProvider);
    }
}
