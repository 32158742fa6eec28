package app.injection;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

/**
 * Returns a new RetainedLifecycleImpl on every get call. Nothing is cached at this level.
 */
public final class FactoryProvider implements javax.inject.Provider {

    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
