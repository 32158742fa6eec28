package app.viewmodel;

import app.builders.ViewModelBuilder;
import app.collect.ClassKeyBuilder;
import app.di.ViewModelFactoryBuilder;

import java.util.Set;

public final class ViewModelFactoryComponents {
    public final ViewModelBuilder factoryProvider;
    public final Set viewModelClassNames;

    /**
     * classKeys becomes the name set that HiltViewModelFactory checks to choose the Hilt path.
     */
    public ViewModelFactoryComponents(ClassKeyBuilder classKeys, ViewModelFactoryBuilder baseComponent) {
        this.viewModelClassNames = classKeys;
        this.factoryProvider = baseComponent;
    }
}
