package app.injection;

import app.viewmodel.CloseableRegistry;

/**
 * Returns a new CloseableRegistry on every get call. Nothing is cached at this level.
 */
public final class FactoryProvider implements o9.a_2 {

    @Override
    public final Object get() {
        return new CloseableRegistry();
    }
}
