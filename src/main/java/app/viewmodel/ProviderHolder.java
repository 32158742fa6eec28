package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.injection.ViewModelRegistry;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The view model component's entry point (ViewModelRegistry) for hilt-android's
 * HiltViewModelFactory: each view model class, by its name, maps to the registry's switching
 * provider with the same id as in ViewModelSwitchingProvider. No view model is assisted.
 */
public interface ProviderHolder extends ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    @Override
    default Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        ViewModelRegistry registry = (ViewModelRegistry) this;
        Map<String, Provider<ViewModel>> providers = new HashMap<>(27);
        providers.put("com.utils.antivirustoolkit.ui.antivirus.progress.AntivirusProgressViewModel", (Provider) registry.antivirusProgressProvider);
        providers.put("com.utils.antivirustoolkit.ui.antivirus.result.AntivirusResultViewModel", (Provider) registry.antivirusResultProvider);
        providers.put("com.utils.antivirustoolkit.ui.antivirus.AntivirusViewModel", (Provider) registry.antivirusProvider);
        providers.put("com.utils.antivirustoolkit.ui.sensor_calibration.accelerometer.CalibrationAccelerometerViewModel", (Provider) registry.accelerometerProvider);
        providers.put("com.utils.antivirustoolkit.ui.sensor_calibration.compass.CalibrationCompassViewModel", (Provider) registry.compassProvider);
        providers.put("com.utils.antivirustoolkit.ui.sensor_calibration.gyroscope.CalibrationGyroscopeViewModel", (Provider) registry.gyroscopeProvider);
        providers.put("com.utils.antivirustoolkit.ui.sensor_calibration.light.CalibrationLightViewModel", (Provider) registry.lightProvider);
        providers.put("com.utils.antivirustoolkit.ui.sensor_calibration.pixel_screen.CalibrationPixelViewModel", (Provider) registry.pixelScreenProvider);
        providers.put("com.utils.antivirustoolkit.ui.sensor_calibration.proximity.CalibrationProxomityViewModel", (Provider) registry.proximityProvider);
        providers.put("com.utils.antivirustoolkit.ui.sensor_calibration.step.CalibrationStepViewModel", (Provider) registry.stepProvider);
        providers.put("com.utils.antivirustoolkit.ui.sensor_calibration.success.CalibrationSuccessViewModel", (Provider) registry.calibrationSuccessProvider);
        providers.put("com.utils.antivirustoolkit.ui.sensor_calibration.touch_screen.CalibrationTouchScreenViewModel", (Provider) registry.touchScreenProvider);
        providers.put("com.utils.antivirustoolkit.ui.dashboard.DashboardViewModel", (Provider) registry.dashboardProvider);
        providers.put("com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsViewModel", (Provider) registry.fileManagerDetailsProvider);
        providers.put("com.utils.antivirustoolkit.ui.info_battery.InfoBatteryViewModel", (Provider) registry.infoBatteryProvider);
        providers.put("com.utils.antivirustoolkit.ui.info_device.InfoDeviceViewModel", (Provider) registry.infoDeviceProvider);
        providers.put("com.utils.antivirustoolkit.ui.info_wifi.InfoWifiViewModel", (Provider) registry.infoWifiProvider);
        providers.put("com.utils.antivirustoolkit.ui.intro.IntroProgressViewModel", (Provider) registry.introProgressProvider);
        providers.put("com.utils.antivirustoolkit.ui.intro.IntroViewModel", (Provider) registry.introProvider);
        providers.put("com.utils.antivirustoolkit.ui.junk.details.JunkDetailsViewModel", (Provider) registry.junkDetailsProvider);
        providers.put("com.utils.antivirustoolkit.ui.junk.success.JunkSuccessViewModel", (Provider) registry.junkSuccessProvider);
        providers.put("com.utils.antivirustoolkit.ui.junk.JunkViewModel", (Provider) registry.junkProvider);
        providers.put("com.utils.antivirustoolkit.ui.MainViewModel", (Provider) registry.mainProvider);
        providers.put("com.utils.antivirustoolkit.ui.progress.ProgressViewModel", (Provider) registry.progressProvider);
        providers.put("com.utils.antivirustoolkit.ui.sensor_calibration.SensorCalibrationViewModel", (Provider) registry.sensorCalibrationProvider);
        providers.put("com.utils.antivirustoolkit.ui.splash.SplashViewModel", (Provider) registry.splashProvider);
        providers.put("com.utils.antivirustoolkit.ui.sensor_calibration.success_last.SuccessLastViewModel", (Provider) registry.successLastProvider);
        return LazyClassKeyMap.of(providers);
    }

    @Override
    default Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
