/*
 * Application base class that owns the root component manager and returns the component through
 * generatedComponent. In onCreate it checks once that the component and this application have the
 * expected types, then lets the framework's onCreate run.
 */
package app.injection;

import android.app.Application;

import com.utils.antivirustoolkit.App;

import app.supplier.ApplicationContextProvider;

public abstract class BaseApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager {
    public boolean injected = false;
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new ApplicationContextProvider(this, 24));

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag is set before the casts, so it stays true even if a cast throws
        // ClassCastException.
        if (!this.injected) {
            this.injected = true;
            // the injector has nothing to inject; only the component and application types are checked
            App_GeneratedInjector injector = (App_GeneratedInjector) generatedComponent();
            App app = (App) this;
        }
        super.onCreate();
    }
}
