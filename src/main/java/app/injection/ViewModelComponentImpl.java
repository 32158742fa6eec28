/*
 * Component for the view-model scope that stores the application and singleton components it is
 * given. On request it builds a ViewModelFactoryComponents pairing a fixed set of 27 view-model
 * class names with a ViewModelFactoryBuilder that holds those same two components.
 */
package app.injection;

import com.google.common.collect.ImmutableSet;

import app.activity.HiltComponent;

import app.viewmodel.ViewModelFactoryComponents;

import app.viewmodel.ViewModelFactoryProvider;

import app.di.ViewModelFactoryBuilder;

import dagger.hilt.internal.GeneratedComponent;

public final class ViewModelComponentImpl implements HiltComponent, ViewModelFactoryProvider,
        GeneratedComponent {

    public final ApplicationComponentImpl applicationComponent;
    public final ViewModelComponentImpl viewModelComponent = this;
    public final SingletonComponentImpl singletonComponent;

    public ViewModelComponentImpl(ApplicationComponentImpl applicationComponent,
                                 SingletonComponentImpl singletonComponent) {
        this.applicationComponent = applicationComponent;
        this.singletonComponent = singletonComponent;
    }

    /**
     * Nothing is cached: each call makes a new name set, a new builder and a new
     * ViewModelFactoryComponents.
     */
    public final ViewModelFactoryComponents createViewModelFactory() {
        // ImmutableSet.of takes six names plus a varargs array of 21 more, 27 in all, kept in
        // listing order with duplicates dropped. The order matches the ids 0 to 26 that
        // ViewModelRegistry gives its providers; for example, DashboardViewModel is 13th here and
        // has id 12. The names are plain strings, so the compiler does not catch a renamed or
        // moved class. FileManagerDetailsViewModel sits under data.file_manager.details, not ui.
        return new ViewModelFactoryComponents(
            ImmutableSet.of("com.utils.antivirustoolkit.ui.antivirus.progress.AntivirusProgressViewModel", "com.utils.antivirustoolkit.ui.antivirus.result.AntivirusResultViewModel", "com.utils.antivirustoolkit.ui.antivirus.AntivirusViewModel", "com.utils.antivirustoolkit.ui.sensor_calibration.accelerometer.CalibrationAccelerometerViewModel", "com.utils.antivirustoolkit.ui.sensor_calibration.compass.CalibrationCompassViewModel", "com.utils.antivirustoolkit.ui.sensor_calibration.gyroscope.CalibrationGyroscopeViewModel", new String[]{"com.utils.antivirustoolkit.ui.sensor_calibration.light.CalibrationLightViewModel", "com.utils.antivirustoolkit.ui.sensor_calibration.pixel_screen.CalibrationPixelViewModel", "com.utils.antivirustoolkit.ui.sensor_calibration.proximity.CalibrationProxomityViewModel", "com.utils.antivirustoolkit.ui.sensor_calibration.step.CalibrationStepViewModel", "com.utils.antivirustoolkit.ui.sensor_calibration.success.CalibrationSuccessViewModel", "com.utils.antivirustoolkit.ui.sensor_calibration.touch_screen.CalibrationTouchScreenViewModel", "com.utils.antivirustoolkit.ui.dashboard.DashboardViewModel", "com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsViewModel", "com.utils.antivirustoolkit.ui.info_battery.InfoBatteryViewModel", "com.utils.antivirustoolkit.ui.info_device.InfoDeviceViewModel", "com.utils.antivirustoolkit.ui.info_wifi.InfoWifiViewModel", "com.utils.antivirustoolkit.ui.intro.IntroProgressViewModel", "com.utils.antivirustoolkit.ui.intro.IntroViewModel", "com.utils.antivirustoolkit.ui.junk.details.JunkDetailsViewModel", "com.utils.antivirustoolkit.ui.junk.success.JunkSuccessViewModel", "com.utils.antivirustoolkit.ui.junk.JunkViewModel", "com.utils.antivirustoolkit.ui.MainViewModel", "com.utils.antivirustoolkit.ui.progress.ProgressViewModel", "com.utils.antivirustoolkit.ui.sensor_calibration.SensorCalibrationViewModel", "com.utils.antivirustoolkit.ui.splash.SplashViewModel", "com.utils.antivirustoolkit.ui.sensor_calibration.success_last.SuccessLastViewModel"}), new ViewModelFactoryBuilder(applicationComponent, singletonComponent)
        );
    }
}
