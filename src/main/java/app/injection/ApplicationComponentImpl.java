/*
 * Root component that keeps the ApplicationContextModule it is built with, plus a reference to
 * itself. The other components here reach the application Context through this object's
 * applicationContextModule field.
 */
package app.injection;

import app.entrypoint.ApplicationEntryPoint;

import dagger.hilt.internal.GeneratedComponent;

public final class ApplicationComponentImpl implements App_GeneratedInjector, ApplicationEntryPoint,
        GeneratedComponent {

    public final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;
    public final ApplicationComponentImpl applicationComponent = this;

    public ApplicationComponentImpl(dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
    }
}
