/*
 * Builds the Hilt view model component for a view model request. The caller sets the
 * SavedStateHandle and the lifecycle through the chained setters, then calls build, which returns
 * a new ViewModelRegistry over the two components held since construction. The handle and
 * lifecycle are only stored in mutable fields; build does not pass them on.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import app.injection.ApplicationComponentImpl;
import app.injection.SingletonComponentImpl;
import app.injection.ViewModelRegistry;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builder of the view model component (a ViewModelRegistry over the application and
 * activity-retained components). The factory sets the request's SavedStateHandle and lifecycle
 * before each build; no view model reads them.
 */
public final class ViewModelFactoryBuilder implements ViewModelComponentBuilder {
    /**
     * Fixed at construction and handed to every registry this builder makes.
     */
    public final ApplicationComponentImpl singletonComponent;
    public final SingletonComponentImpl activityRetainedComponent;
    public SavedStateHandle savedStateHandle;
    public Object closeableRegistry;

    public ViewModelFactoryBuilder(ApplicationComponentImpl singletonComponent, SingletonComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        // Returns this so the setters can be chained before build.
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        // Kept in a field typed Object, so reading it back needs a cast.
        this.closeableRegistry = viewModelLifecycle;
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Makes a new registry on each call.
        return new ViewModelRegistry(singletonComponent, activityRetainedComponent);
    }
}
