package app.injection;

import app.components.SingletonComponentMarker;

import app.component.GeneratedComponentMarker;

import app.internal.DoubleCheckProvider;

/**
 * Singleton-level component. It holds the application component and the factory provider.
 */
public final class SingletonComponentImpl implements dagger.hilt.android.internal.managers.a_2,
        dagger.hilt.android.internal.managers.f_2, SingletonComponentMarker, GeneratedComponentMarker {

    public final ApplicationComponentImpl applicationComponent;
    public final SingletonComponentImpl singletonComponent = this;
    public o9.a_2 factoryProvider;

    public SingletonComponentImpl(ApplicationComponentImpl applicationComponent) {
        this.applicationComponent = applicationComponent;
        o9.a_2 provider = new FactoryProvider();
        // reading the sentinel makes sure the wrapper class is initialised
        Object obj = DoubleCheckProvider.UNINITIALIZED;
        // The instanceof test skips wrapping a provider that is already a DoubleCheckProvider.
        // Here it never is, because FactoryProvider was just created, so a wrapper is always
        // built.
        this.factoryProvider = provider instanceof DoubleCheckProvider ? provider : new DoubleCheckProvider(provider);
    }
}
