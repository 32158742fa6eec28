/*
 * Routes view-model creation by class name. Names in the injected set go to the Hilt saved-state
 * factory, and all others go to the fallback factory given at construction. Both create overloads
 * apply the same rule, with or without CreationExtras.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Set;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory delegate;
    public final HiltSavedStateViewModelFactory savedStateFactory;
    public final Set viewModelClassNames;

    public HiltViewModelFactory(Set viewModelClassNames, ViewModelProvider.Factory factory, ViewModelComponentBuilder dependencies) {
        this.viewModelClassNames = viewModelClassNames;
        this.delegate = factory;
        // Built once per factory and reused for every request routed to Hilt.
        this.savedStateFactory = new HiltSavedStateViewModelFactory(dependencies);
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls) {
        // e.g. if the set holds the MainViewModel name, that class goes to savedStateFactory and
        // any unlisted class goes to the delegate.
        return this.viewModelClassNames.contains(cls.getName()) ? this.savedStateFactory.create(cls) : this.delegate.create(cls);
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        return this.viewModelClassNames.contains(cls.getName()) ? this.savedStateFactory.create(cls, creationExtras) : this.delegate.create(cls, creationExtras);
    }
}
