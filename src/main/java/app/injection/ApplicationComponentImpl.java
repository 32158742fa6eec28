package app.injection;

import app.entrypoint.ApplicationEntryPoint;

import app.component.GeneratedComponentMarker;

/**
 * Root component. Every view model provider reads its Context from the context module held here,
 * through field b.
 */
public final class ApplicationComponentImpl implements App_GeneratedInjector, ApplicationEntryPoint,
        dagger.hilt.android.internal.managers.d_2, GeneratedComponentMarker {

    public final a0.b applicationContextModule;
    public final ApplicationComponentImpl applicationComponent = this;

    public ApplicationComponentImpl(a0.b applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
    }
}
