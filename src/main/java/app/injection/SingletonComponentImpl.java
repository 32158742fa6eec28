package app.injection;

import app.components.SingletonComponentMarker;

import dagger.hilt.internal.GeneratedComponent;

import dagger.internal.DoubleCheck;

/**
 * Singleton-level component. It holds the application component and the factory provider.
 */
public final class SingletonComponentImpl implements SingletonComponentMarker, GeneratedComponent {

    public final ApplicationComponentImpl applicationComponent;
    public final SingletonComponentImpl singletonComponent = this;
    public javax.inject.Provider factoryProvider;

    public SingletonComponentImpl(ApplicationComponentImpl applicationComponent) {
        this.applicationComponent = applicationComponent;
        javax.inject.Provider provider = new FactoryProvider();
        // loads the wrapper class
        Object obj = DoubleCheck.class;
        // The instanceof test skips wrapping a provider that is already a DoubleCheck.
        // Here it never is, because FactoryProvider was just created, so a wrapper is always
        // built.
        this.factoryProvider = provider instanceof DoubleCheck ? provider : DoubleCheck.provider(provider);
    }
}
