/*
 * Creates one ViewModelSwitchingProvider for each id from 0 to 26 and keeps each in a named field;
 * every provider shares the application component and this registry. When a provider builds a view
 * model that needs a ConsoleSink, it calls createRepository here. That method reads the
 * application Context from the component's ApplicationContextModule. The registry itself builds no
 * view model.
 */
package app.injection;

import android.content.Context;

import app.data.AppRepository;

import app.data.ConsoleSink;

import app.viewmodel.ProviderHolder;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

public final class ViewModelRegistry implements ProviderHolder, GeneratedComponent {

    /**
     * Read by createRepository to reach the ApplicationContextModule; it is the first field set in
     * the constructor.
     */
    public final ApplicationComponentImpl applicationComponent;
    /**
     * Fields are declared in a different order from the ids they receive. The id passed in the
     * constructor, not the field's name or position, decides which view model a provider returns.
     */
    public ViewModelSwitchingProvider sensorCalibrationProvider;
    public ViewModelSwitchingProvider junkProvider;
    public ViewModelSwitchingProvider antivirusResultProvider;
    public ViewModelSwitchingProvider dashboardProvider;
    public ViewModelSwitchingProvider fileManagerDetailsProvider;
    public ViewModelSwitchingProvider mainProvider;
    public ViewModelSwitchingProvider touchScreenProvider;
    public ViewModelSwitchingProvider compassProvider;
    public ViewModelSwitchingProvider stepProvider;
    public ViewModelSwitchingProvider introProvider;
    public ViewModelSwitchingProvider infoBatteryProvider;
    public ViewModelSwitchingProvider proximityProvider;
    public ViewModelSwitchingProvider antivirusProvider;
    public ViewModelSwitchingProvider accelerometerProvider;
    public ViewModelSwitchingProvider pixelScreenProvider;
    public ViewModelSwitchingProvider infoWifiProvider;
    public ViewModelSwitchingProvider progressProvider;
    public ViewModelSwitchingProvider splashProvider;
    public ViewModelSwitchingProvider introProgressProvider;
    public ViewModelSwitchingProvider calibrationSuccessProvider;
    public ViewModelSwitchingProvider gyroscopeProvider;
    public ViewModelSwitchingProvider lightProvider;
    public ViewModelSwitchingProvider successLastProvider;
    public ViewModelSwitchingProvider antivirusProgressProvider;
    public ViewModelSwitchingProvider junkSuccessProvider;
    public ViewModelSwitchingProvider infoDeviceProvider;
    public ViewModelSwitchingProvider junkDetailsProvider;

    public ViewModelRegistry(ApplicationComponentImpl applicationComponent, SingletonComponentImpl singletonComponent) {
        this.applicationComponent = applicationComponent;
        // While the constructor runs, the providers only store this reference. createRepository is
        // reached later, from a provider's get, by which time applicationComponent is already set.
        this.antivirusProgressProvider = new ViewModelSwitchingProvider(applicationComponent, this, 0);
        this.antivirusResultProvider = new ViewModelSwitchingProvider(applicationComponent, this, 1);
        this.antivirusProvider = new ViewModelSwitchingProvider(applicationComponent, this, 2);
        this.accelerometerProvider = new ViewModelSwitchingProvider(applicationComponent, this, 3);
        this.compassProvider = new ViewModelSwitchingProvider(applicationComponent, this, 4);
        this.gyroscopeProvider = new ViewModelSwitchingProvider(applicationComponent, this, 5);
        this.lightProvider = new ViewModelSwitchingProvider(applicationComponent, this, 6);
        this.pixelScreenProvider = new ViewModelSwitchingProvider(applicationComponent, this, 7);
        this.proximityProvider = new ViewModelSwitchingProvider(applicationComponent, this, 8);
        this.stepProvider = new ViewModelSwitchingProvider(applicationComponent, this, 9);
        this.calibrationSuccessProvider = new ViewModelSwitchingProvider(applicationComponent, this, 10);
        this.touchScreenProvider = new ViewModelSwitchingProvider(applicationComponent, this, 11);
        this.dashboardProvider = new ViewModelSwitchingProvider(applicationComponent, this, 12);
        this.fileManagerDetailsProvider = new ViewModelSwitchingProvider(applicationComponent, this, 13);
        this.infoBatteryProvider = new ViewModelSwitchingProvider(applicationComponent, this, 14);
        this.infoDeviceProvider = new ViewModelSwitchingProvider(applicationComponent, this, 15);
        this.infoWifiProvider = new ViewModelSwitchingProvider(applicationComponent, this, 16);
        this.introProgressProvider = new ViewModelSwitchingProvider(applicationComponent, this, 17);
        this.introProvider = new ViewModelSwitchingProvider(applicationComponent, this, 18);
        this.junkDetailsProvider = new ViewModelSwitchingProvider(applicationComponent, this, 19);
        this.junkSuccessProvider = new ViewModelSwitchingProvider(applicationComponent, this, 20);
        // Worked example: junkProvider gets id 21, so its get takes case 21 and returns a new
        // JunkViewModel built from the Context alone, with no ConsoleSink.
        this.junkProvider = new ViewModelSwitchingProvider(applicationComponent, this, 21);
        this.mainProvider = new ViewModelSwitchingProvider(applicationComponent, this, 22);
        this.progressProvider = new ViewModelSwitchingProvider(applicationComponent, this, 23);
        this.sensorCalibrationProvider = new ViewModelSwitchingProvider(applicationComponent, this, 24);
        this.splashProvider = new ViewModelSwitchingProvider(applicationComponent, this, 25);
        // Ids stop at 26, the last case ViewModelSwitchingProvider.get handles; a provider built
        // with any other id would throw AssertionError from get.
        this.successLastProvider = new ViewModelSwitchingProvider(applicationComponent, this, 26);
    }

    /**
     * Each call builds a new AppRepository wrapped in a new ConsoleSink, so callers never share a
     * repository through this method. The context is checked with Preconditions.checkNotNull
     * before the repository is built.
     */
    public static ConsoleSink createRepository(ViewModelRegistry viewModelRegistry) {
        // Each call reads the Context anew from the module instead of keeping it in a field.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(viewModelRegistry.applicationComponent.applicationContextModule);
        Preconditions.checkNotNull(context);
        // A view model that takes both a sink and a Context causes two Context reads: one here and
        // one in its own case of ViewModelSwitchingProvider.get.
        return new ConsoleSink(new AppRepository(context));
    }
}
