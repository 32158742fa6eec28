package app.supplier;

import android.content.Context;

import app.injection.ApplicationComponentImpl;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Supplies the application component to BaseApplication's ApplicationComponentManager (kind 24):
 * the root component is built over an ApplicationContextModule holding the application, the
 * Context every view model provider reads.
 */
public final class ApplicationContextProvider implements ComponentSupplier {
    public final Object owner;
    public final int kind;

    public ApplicationContextProvider(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 24:
                return new ApplicationComponentImpl(new ApplicationContextModule((Context) owner));
            default:
                throw new AssertionError(kind);
        }
    }
}
