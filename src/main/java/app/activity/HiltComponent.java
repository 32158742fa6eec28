package app.activity;

import androidx.fragment.app.Fragment;

import app.injection.ViewModelCImpl;
import app.injection.ViewModelComponentImpl;
import app.viewmodel.ViewModelFactoryComponents;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.internal.LazyClassKeyMap;

import java.util.HashMap;
import java.util.Map;

/**
 * The activity component's entry points (ViewModelComponentImpl): hilt-android's
 * FragmentComponentManager asks it for the fragment component builder (a ViewModelCImpl over
 * it), and DefaultViewModelFactories asks it for the factory that builds the app's view models:
 * the key set of the view model class names and the view model component builder.
 */
public interface HiltComponent extends ActivityComponent, MainActivityInjector,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint {

    @Override
    default FragmentComponentBuilder fragmentComponentBuilder() {
        final ViewModelComponentImpl activityComponent = (ViewModelComponentImpl) this;
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                return this;
            }

            @Override
            public FragmentComponent build() {
                return new ViewModelCImpl(activityComponent);
            }
        };
    }

    @Override
    default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        ViewModelFactoryComponents components = ((ViewModelComponentImpl) this).createViewModelFactory();
        Map<String, Boolean> keys = new HashMap<>();
        for (Object name : components.viewModelClassNames) {
            keys.put((String) name, Boolean.TRUE);
        }
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(keys), components.factoryProvider);
    }
}
