package app.viewmodel;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.builders.ViewModelBuilder;
import app.collect.MapBuilder;
import app.di.ViewModelFactoryBuilder;
import app.inject.Provider;
import app.injection.ActivityRetainedComponentImpl;
import app.injection.SingletonComponentImpl;
import app.injection.ViewModelRegistry;
import dagger.hilt.EntryPoints;

/**
 * Builds view models by looking up their fully qualified class name. Each one gets the
 * SavedStateHandle of its own request.
 */
public final class HiltSavedStateViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final ViewModelBuilder dependencies;

    public HiltSavedStateViewModelFactory(ViewModelBuilder dependencies) {
        this.dependencies = dependencies;
    }

    @Override // androidx.lifecycle.AbstractSavedStateViewModelFactory
    public final ViewModel create(String key, Class cls, SavedStateHandle savedStateHandle) {
        // Each call gets a new registry, which is closed when the view model it creates is
        // cleared.
        CloseableRegistry closeableRegistry = new CloseableRegistry();
        ViewModelFactoryBuilder viewModelFactoryBuilder = (ViewModelFactoryBuilder) this.dependencies;
        // getClass() acts as a null check on the builder and on the handle.
        viewModelFactoryBuilder.getClass();
        savedStateHandle.getClass();
        // The builder is shared across calls, so the handle and registry are set right before the
        // providers are fetched. Each create then sees its own handle.
        viewModelFactoryBuilder.savedStateHandle = savedStateHandle;
        viewModelFactoryBuilder.closeableRegistry = closeableRegistry;
        // The provider registry is built from the singleton and activity-retained components held
        // by the builder.
        ViewModelRegistry viewModelRegistry = (ViewModelRegistry) (ViewModelProvidersEntryPoint) EntryPoints.get(new ViewModelRegistry((SingletonComponentImpl) viewModelFactoryBuilder.singletonComponent, (ActivityRetainedComponentImpl) viewModelFactoryBuilder.activityRetainedComponent), ViewModelProvidersEntryPoint.class);
        viewModelRegistry.getClass();
        com.bumptech.glide.e_2.d(27, "expectedSize");
        // The capacity 27 matches the number of put calls below. Adding or removing a view model
        // means changing both.
        MapBuilder mapBuilder = new MapBuilder(27);
        mapBuilder.put("com.utils.antivirustoolkit.ui.antivirus.progress.AntivirusProgressViewModel", viewModelRegistry.antivirusProgressViewModelProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.antivirus.result.AntivirusResultViewModel", viewModelRegistry.antivirusResultViewModelProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.antivirus.AntivirusViewModel", viewModelRegistry.antivirusViewModelProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.sensor_calibration.accelerometer.CalibrationAccelerometerViewModel", viewModelRegistry.calibrationAccelerometerViewModelProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.sensor_calibration.compass.CalibrationCompassViewModel", viewModelRegistry.calibrationCompassViewModelProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.sensor_calibration.gyroscope.CalibrationGyroscopeViewModel", viewModelRegistry.calibrationGyroscopeViewModelProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.sensor_calibration.light.CalibrationLightViewModel", viewModelRegistry.calibrationLightViewModelProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.sensor_calibration.pixel_screen.CalibrationPixelViewModel", viewModelRegistry.calibrationPixelViewModelProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.sensor_calibration.proximity.CalibrationProxomityViewModel", viewModelRegistry.calibrationProximityViewModelProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.sensor_calibration.step.CalibrationStepViewModel", viewModelRegistry.calibrationStepViewModelProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.sensor_calibration.success.CalibrationSuccessViewModel", viewModelRegistry.calibrationSuccessViewModelProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.sensor_calibration.touch_screen.CalibrationTouchScreenViewModel", viewModelRegistry.calibrationTouchScreenViewModelProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.dashboard.DashboardViewModel", viewModelRegistry.dashboardViewModelProvider);
        mapBuilder.put("com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsViewModel", viewModelRegistry.fileManagerDetailsViewModelProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.info_battery.InfoBatteryViewModel", viewModelRegistry.infoBatteryViewModelProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.info_device.InfoDeviceViewModel", viewModelRegistry.infoDeviceViewModelProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.info_wifi.InfoWifiViewModel", viewModelRegistry.infoWifiViewModelProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.intro.IntroProgressViewModel", viewModelRegistry.introProgressViewModelProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.intro.IntroViewModel", viewModelRegistry.introViewModelProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.junk.details.JunkDetailsViewModel", viewModelRegistry.junkDetailsViewModelProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.junk.success.JunkSuccessViewModel", viewModelRegistry.junkSuccessViewModelProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.junk.JunkViewModel", viewModelRegistry.junkViewModelProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.MainViewModel", viewModelRegistry.mainViewModelProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.progress.ProgressViewModel", viewModelRegistry.progressViewModelProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.sensor_calibration.SensorCalibrationViewModel", viewModelRegistry.sensorCalibrationViewModelProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.splash.SplashViewModel", viewModelRegistry.splashViewModelProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.sensor_calibration.success_last.SuccessLastViewModel", viewModelRegistry.successLastViewModelProvider);
        // Keys are fully qualified class names, so moving or renaming a view model class requires
        // updating its string here.
        Provider provider = (Provider) mapBuilder.build().get(cls.getName());
        // A class that is in the routing name set but has no entry in this map fails with
        // IllegalStateException.
        if (provider == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("Expected the @HiltViewModel-annotated class '");
            sb.append(cls.getName());
            sb.append("' to be available in the multi-binding of @HiltViewModelMap but none was found.");
            throw new IllegalStateException(sb.toString());
        }
        ViewModel viewModel = (ViewModel) provider.get();
        // Clearing the view model runs closeAll, which throws unless it is called on the main
        // thread.
        viewModel.addCloseable(closeableRegistry::closeAll);
        return viewModel;
    }
}
