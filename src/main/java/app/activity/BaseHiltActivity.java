/*
 * Base activity that lazily builds and caches its Hilt activity component and supplies a view
 * model factory backed by Hilt's view model component. The constructor registers an
 * ActivityContextListener, which calls generatedComponent once a context is available and then
 * sets injected. The component is therefore created on first context rather than during
 * construction.
 */
package app.activity;

import androidx.lifecycle.ViewModelProvider;

import app.callbacks.FileActivity;
import app.injection.ViewModelComponentImpl;
import app.viewmodel.HiltViewModelFactory;
import app.viewmodel.ViewModelFactoryComponents;
import app.viewmodel.ViewModelFactoryProvider;

import com.utils.antivirustoolkit.ui.MainActivity;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Set;

public abstract class BaseHiltActivity extends FileActivity implements GeneratedComponentManager {

    public final Object componentLock = new Object();
    /**
     * Volatile and checked on both sides of componentLock, so concurrent first calls create a
     * single ActivityComponentManager and later calls skip the lock.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Set by ActivityContextListener so that its injection step runs only once.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public BaseHiltActivity() {
        // The cast requires every subclass to be a MainActivity; any other subclass throws
        // ClassCastException during construction.
        addOnContextAvailableListener(new ActivityContextListener((MainActivity) this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // The entry point yields both the view model class names and the component builder, and
        // these go into the returned factory together with the default one.
        ViewModelFactoryComponents components = ((ViewModelComponentImpl) EntryPoints.get(this, ViewModelFactoryProvider.class)).createViewModelFactory();
        // rejects a null default factory
        defaultFactory.getClass();
        ViewModelComponentBuilder componentBuilder = components.factoryProvider;
        Set keys = components.viewModelClassNames;
        return new HiltViewModelFactory(keys, defaultFactory, componentBuilder);
    }
}
