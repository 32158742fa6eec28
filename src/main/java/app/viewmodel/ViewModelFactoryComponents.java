/*
 * Pairs the set of Hilt view-model class names with the component builder, the two inputs
 * HiltViewModelFactory needs; both fields are final and fixed at construction.
 */
package app.viewmodel;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import app.di.ViewModelFactoryBuilder;

import java.util.Set;

public final class ViewModelFactoryComponents {
    public final ViewModelComponentBuilder factoryProvider;
    public final Set viewModelClassNames;

    public ViewModelFactoryComponents(ImmutableSet classKeys, ViewModelFactoryBuilder baseComponent) {
        this.viewModelClassNames = classKeys;
        this.factoryProvider = baseComponent;
    }
}
