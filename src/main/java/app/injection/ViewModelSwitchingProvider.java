/*
 * A Provider whose get builds one of 27 view models, chosen by the int id fixed at construction.
 * Every branch reads the application Context from the application component's
 * ApplicationContextModule and checks it for null. Twenty of the 27 branches also get a fresh
 * ConsoleSink from ViewModelRegistry.createRepository and pass it first, with the Context second.
 * get caches nothing, so each call returns a new object, and an id outside 0 to 26 throws
 * AssertionError.
 */
package app.injection;

import android.content.Context;

import app.data.ConsoleSink;

import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsViewModel;
import com.utils.antivirustoolkit.ui.MainViewModel;
import com.utils.antivirustoolkit.ui.antivirus.AntivirusViewModel;
import com.utils.antivirustoolkit.ui.antivirus.progress.AntivirusProgressViewModel;
import com.utils.antivirustoolkit.ui.antivirus.result.AntivirusResultViewModel;
import com.utils.antivirustoolkit.ui.dashboard.DashboardViewModel;
import com.utils.antivirustoolkit.ui.info_battery.InfoBatteryViewModel;
import com.utils.antivirustoolkit.ui.info_device.InfoDeviceViewModel;
import com.utils.antivirustoolkit.ui.info_wifi.InfoWifiViewModel;
import com.utils.antivirustoolkit.ui.intro.IntroProgressViewModel;
import com.utils.antivirustoolkit.ui.intro.IntroViewModel;
import com.utils.antivirustoolkit.ui.junk.JunkViewModel;
import com.utils.antivirustoolkit.ui.junk.details.JunkDetailsViewModel;
import com.utils.antivirustoolkit.ui.junk.success.JunkSuccessViewModel;
import com.utils.antivirustoolkit.ui.progress.ProgressViewModel;
import com.utils.antivirustoolkit.ui.sensor_calibration.SensorCalibrationViewModel;
import com.utils.antivirustoolkit.ui.sensor_calibration.accelerometer.CalibrationAccelerometerViewModel;
import com.utils.antivirustoolkit.ui.sensor_calibration.compass.CalibrationCompassViewModel;
import com.utils.antivirustoolkit.ui.sensor_calibration.gyroscope.CalibrationGyroscopeViewModel;
import com.utils.antivirustoolkit.ui.sensor_calibration.light.CalibrationLightViewModel;
import com.utils.antivirustoolkit.ui.sensor_calibration.pixel_screen.CalibrationPixelViewModel;
import com.utils.antivirustoolkit.ui.sensor_calibration.proximity.CalibrationProxomityViewModel;
import com.utils.antivirustoolkit.ui.sensor_calibration.step.CalibrationStepViewModel;
import com.utils.antivirustoolkit.ui.sensor_calibration.success.CalibrationSuccessViewModel;
import com.utils.antivirustoolkit.ui.sensor_calibration.success_last.SuccessLastViewModel;
import com.utils.antivirustoolkit.ui.sensor_calibration.touch_screen.CalibrationTouchScreenViewModel;
import com.utils.antivirustoolkit.ui.splash.SplashViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

/**
 * Implements the raw javax.inject.Provider type, so get returns Object and callers must cast the
 * result to the view-model class that matches the id.
 */
public final class ViewModelSwitchingProvider implements javax.inject.Provider {

    /**
     * Source of the ApplicationContextModule read in every branch.
     */
    public final ApplicationComponentImpl applicationComponent;
    /**
     * Used only as the argument to the static ViewModelRegistry.createRepository, which reaches
     * the application component through it.
     */
    public final ViewModelRegistry registry;
    /**
     * Final and set once, so a given provider always builds the same view-model class. Values 0 to
     * 26 select a branch, and anything else reaches default.
     */
    public final int id;

    /**
     * No argument is checked here. A null component or registry shows up only when get
     * dereferences it, and a bad id only when get reaches default.
     */
    public ViewModelSwitchingProvider(ApplicationComponentImpl applicationComponent,
                               ViewModelRegistry registry, int id) {
        this.applicationComponent = applicationComponent;
        this.registry = registry;
        this.id = id;
    }

    /**
     * Each call runs one branch from start to finish and stores nothing between calls; the Context
     * is not cached, so a view model always receives whatever the module provides at that moment.
     */
    @Override
    public final Object get() {
        // Branches come in two shapes: Context only for ids 0, 2, 13, 19, 21, 22 and 23, and
        // ConsoleSink plus Context for every other id.
        switch (id) {
            case 0:
                // The application Context is read from the context module on each call. It passes
                // through Preconditions.checkNotNull before any constructor receives it.
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                Preconditions.checkNotNull(context);
                return new AntivirusProgressViewModel(context);
            case 1:
                // The sink is made before this branch's own Context read, and createRepository
                // does its own read and null check. A null Context therefore throws
                // NullPointerException from inside createRepository before this branch's check is
                // reached.
                ConsoleSink consoleSink = ViewModelRegistry.createRepository(registry);
                // All cases share one switch-block scope, so each needs distinct local names such
                // as context2 and consoleSink5; reusing a name declared in an earlier case would
                // not compile.
                Context context2 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                Preconditions.checkNotNull(context2);
                // Arguments go sink first and Context second, the same in all 20 repository
                // branches.
                return new AntivirusResultViewModel(consoleSink, context2);
            // Like case 0, this view model takes only the Context and gets no ConsoleSink.
            case 2:
                Context context3 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                Preconditions.checkNotNull(context3);
                return new AntivirusViewModel(context3);
            // Ids 3 to 11 are the nine calibration view models in a row, each built with its own
            // new ConsoleSink and the Context. No sink is shared between them, so two screens
            // never receive the same repository object from here.
            case 3:
                ConsoleSink consoleSink5 = ViewModelRegistry.createRepository(registry);
                Context context8 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                Preconditions.checkNotNull(context8);
                return new CalibrationAccelerometerViewModel(consoleSink5, context8);
            case 4:
                ConsoleSink consoleSink6 = ViewModelRegistry.createRepository(registry);
                Context context9 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                Preconditions.checkNotNull(context9);
                return new CalibrationCompassViewModel(consoleSink6, context9);
            case 5:
                ConsoleSink consoleSink7 = ViewModelRegistry.createRepository(registry);
                Context context10 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                Preconditions.checkNotNull(context10);
                return new CalibrationGyroscopeViewModel(consoleSink7, context10);
            case 6:
                ConsoleSink consoleSink8 = ViewModelRegistry.createRepository(registry);
                Context context11 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                Preconditions.checkNotNull(context11);
                return new CalibrationLightViewModel(consoleSink8, context11);
            case 7:
                ConsoleSink consoleSink9 = ViewModelRegistry.createRepository(registry);
                Context context12 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                Preconditions.checkNotNull(context12);
                return new CalibrationPixelViewModel(consoleSink9, context12);
            // Id 8 builds CalibrationProxomityViewModel; the import here and the name string in
            // ViewModelComponentImpl spell it the same way, so both must change together.
            case 8:
                ConsoleSink consoleSink10 = ViewModelRegistry.createRepository(registry);
                Context context13 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                Preconditions.checkNotNull(context13);
                return new CalibrationProxomityViewModel(consoleSink10, context13);
            case 9:
                ConsoleSink consoleSink11 = ViewModelRegistry.createRepository(registry);
                Context context14 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                Preconditions.checkNotNull(context14);
                return new CalibrationStepViewModel(consoleSink11, context14);
            case 10:
                ConsoleSink consoleSink12 = ViewModelRegistry.createRepository(registry);
                Context context15 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                Preconditions.checkNotNull(context15);
                return new CalibrationSuccessViewModel(consoleSink12, context15);
            case 11:
                ConsoleSink consoleSink13 = ViewModelRegistry.createRepository(registry);
                Context context16 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                Preconditions.checkNotNull(context16);
                return new CalibrationTouchScreenViewModel(consoleSink13, context16);
            // Worked example: for id 12, get calls createRepository, which builds new
            // ConsoleSink(new AppRepository(context)). It then reads the Context again and returns
            // new DashboardViewModel(sink, context). A second call yields a different
            // DashboardViewModel with a different sink.
            case 12:
                ConsoleSink consoleSink14 = ViewModelRegistry.createRepository(registry);
                Context context17 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                Preconditions.checkNotNull(context17);
                return new DashboardViewModel(consoleSink14, context17);
            // Id 13 is the one view model imported from the data package rather than ui; it takes
            // the Context alone.
            case 13:
                Context context18 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                Preconditions.checkNotNull(context18);
                return new FileManagerDetailsViewModel(context18);
            // Ids 14 to 18 are five repository branches in a row: the three info view models and
            // the two intro view models.
            case 14:
                ConsoleSink consoleSink15 = ViewModelRegistry.createRepository(registry);
                Context context19 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                Preconditions.checkNotNull(context19);
                return new InfoBatteryViewModel(consoleSink15, context19);
            case 15:
                ConsoleSink consoleSink16 = ViewModelRegistry.createRepository(registry);
                Context context20 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                Preconditions.checkNotNull(context20);
                return new InfoDeviceViewModel(consoleSink16, context20);
            case 16:
                ConsoleSink consoleSink17 = ViewModelRegistry.createRepository(registry);
                Context context21 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                Preconditions.checkNotNull(context21);
                return new InfoWifiViewModel(consoleSink17, context21);
            case 17:
                ConsoleSink consoleSink18 = ViewModelRegistry.createRepository(registry);
                Context context22 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                Preconditions.checkNotNull(context22);
                return new IntroProgressViewModel(consoleSink18, context22);
            case 18:
                ConsoleSink consoleSink19 = ViewModelRegistry.createRepository(registry);
                Context context23 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                Preconditions.checkNotNull(context23);
                return new IntroViewModel(consoleSink19, context23);
            // Of the three junk view models, only id 20 gets a ConsoleSink; ids 19 and 21 take the
            // Context alone.
            case 19:
                Context context24 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                Preconditions.checkNotNull(context24);
                return new JunkDetailsViewModel(context24);
            case 20:
                ConsoleSink consoleSink20 = ViewModelRegistry.createRepository(registry);
                Context context25 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                Preconditions.checkNotNull(context25);
                return new JunkSuccessViewModel(consoleSink20, context25);
            case 21:
                Context context26 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                Preconditions.checkNotNull(context26);
                return new JunkViewModel(context26);
            // Ids 22 and 23 also take the Context alone. Moving a view model from one shape to the
            // other means changing both its constructor and this branch.
            case 22:
                Context context27 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                Preconditions.checkNotNull(context27);
                return new MainViewModel(context27);
            case 23:
                Context context28 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                Preconditions.checkNotNull(context28);
                return new ProgressViewModel(context28);
            // Ids 24 to 26 close the list with three more ConsoleSink branches; 26 is the highest
            // id ViewModelRegistry assigns.
            case 24:
                ConsoleSink consoleSink21 = ViewModelRegistry.createRepository(registry);
                Context context29 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                Preconditions.checkNotNull(context29);
                return new SensorCalibrationViewModel(consoleSink21, context29);
            case 25:
                ConsoleSink consoleSink22 = ViewModelRegistry.createRepository(registry);
                Context context30 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                Preconditions.checkNotNull(context30);
                return new SplashViewModel(consoleSink22, context30);
            case 26:
                ConsoleSink consoleSink23 = ViewModelRegistry.createRepository(registry);
                Context context31 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                Preconditions.checkNotNull(context31);
                return new SuccessLastViewModel(consoleSink23, context31);
            // Reached for any id outside 0 to 26, such as 27 or -1. AssertionError(int) turns the
            // id into the message, so for 27 the error reads just "27".
            default:
                throw new AssertionError(id);
        }
    }
}
