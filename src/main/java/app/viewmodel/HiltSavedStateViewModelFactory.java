/*
 * Creates Hilt-injected view models. Each request builds a fresh retained lifecycle and stores it
 * with the SavedStateHandle on the component builder. It then gets the view-model providers
 * through a Hilt entry point and picks the one keyed by the requested class's fully qualified
 * name. The lifecycle is attached to the returned view model so its clear callbacks run when the
 * view model is cleared. HiltViewModelFactory sends only names from its own set here, and a name
 * missing from the map below throws.
 */
package app.viewmodel;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.di.ViewModelFactoryBuilder;
import app.injection.ApplicationComponentImpl;
import app.injection.SingletonComponentImpl;
import app.injection.ViewModelRegistry;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import javax.inject.Provider;

public final class HiltSavedStateViewModelFactory extends AbstractSavedStateViewModelFactory {
    /**
     * create casts this to ViewModelFactoryBuilder and writes per-request state into it.
     */
    public final ViewModelComponentBuilder dependencies;

    public HiltSavedStateViewModelFactory(ViewModelComponentBuilder dependencies) {
        this.dependencies = dependencies;
    }

    @Override // androidx.lifecycle.AbstractSavedStateViewModelFactory
    public final ViewModel create(String key, Class cls, SavedStateHandle savedStateHandle) {
        // A new lifecycle per call, so each view model has its own set of clear callbacks.
        RetainedLifecycleImpl closeableRegistry = new RetainedLifecycleImpl();
        ViewModelFactoryBuilder viewModelFactoryBuilder = (ViewModelFactoryBuilder) this.dependencies;
        // Both getClass calls act as null checks: a null builder or handle throws
        // NullPointerException here.
        viewModelFactoryBuilder.getClass();
        savedStateHandle.getClass();
        // Stored on the shared builder, overwriting the values left by any earlier create call.
        viewModelFactoryBuilder.savedStateHandle = savedStateHandle;
        viewModelFactoryBuilder.closeableRegistry = closeableRegistry;
        // Builds a registry from the builder's two parent components and casts it through Hilt's
        // ViewModelFactoriesEntryPoint; the registry exposes one Provider field per view model.
        ViewModelRegistry viewModelRegistry = (ViewModelRegistry) (dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint) EntryPoints.get(new ViewModelRegistry((ApplicationComponentImpl) viewModelFactoryBuilder.singletonComponent, (SingletonComponentImpl) viewModelFactoryBuilder.activityRetainedComponent), dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint.class);
        viewModelRegistry.getClass();
        com.bumptech.glide.e_2.d(27, "expectedSize");
        // 27 matches the number of put calls below; keep both in step when adding a view model.
        // Keys must be distinct, since ImmutableMap's build throws on a duplicate.
        ImmutableMap.Builder mapBuilder = ImmutableMap.builderWithExpectedSize(27);
        // Keys are fully qualified class names matched against cls.getName(), so moving or
        // renaming a view model class means updating its key here.
        mapBuilder.put("com.utils.antivirustoolkit.ui.antivirus.progress.AntivirusProgressViewModel", viewModelRegistry.antivirusProgressProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.antivirus.result.AntivirusResultViewModel", viewModelRegistry.antivirusResultProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.antivirus.AntivirusViewModel", viewModelRegistry.antivirusProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.sensor_calibration.accelerometer.CalibrationAccelerometerViewModel", viewModelRegistry.accelerometerProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.sensor_calibration.compass.CalibrationCompassViewModel", viewModelRegistry.compassProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.sensor_calibration.gyroscope.CalibrationGyroscopeViewModel", viewModelRegistry.gyroscopeProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.sensor_calibration.light.CalibrationLightViewModel", viewModelRegistry.lightProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.sensor_calibration.pixel_screen.CalibrationPixelViewModel", viewModelRegistry.pixelScreenProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.sensor_calibration.proximity.CalibrationProxomityViewModel", viewModelRegistry.proximityProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.sensor_calibration.step.CalibrationStepViewModel", viewModelRegistry.stepProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.sensor_calibration.success.CalibrationSuccessViewModel", viewModelRegistry.calibrationSuccessProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.sensor_calibration.touch_screen.CalibrationTouchScreenViewModel", viewModelRegistry.touchScreenProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.dashboard.DashboardViewModel", viewModelRegistry.dashboardProvider);
        mapBuilder.put("com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsViewModel", viewModelRegistry.fileManagerDetailsProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.info_battery.InfoBatteryViewModel", viewModelRegistry.infoBatteryProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.info_device.InfoDeviceViewModel", viewModelRegistry.infoDeviceProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.info_wifi.InfoWifiViewModel", viewModelRegistry.infoWifiProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.intro.IntroProgressViewModel", viewModelRegistry.introProgressProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.intro.IntroViewModel", viewModelRegistry.introProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.junk.details.JunkDetailsViewModel", viewModelRegistry.junkDetailsProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.junk.success.JunkSuccessViewModel", viewModelRegistry.junkSuccessProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.junk.JunkViewModel", viewModelRegistry.junkProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.MainViewModel", viewModelRegistry.mainProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.progress.ProgressViewModel", viewModelRegistry.progressProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.sensor_calibration.SensorCalibrationViewModel", viewModelRegistry.sensorCalibrationProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.splash.SplashViewModel", viewModelRegistry.splashProvider);
        mapBuilder.put("com.utils.antivirustoolkit.ui.sensor_calibration.success_last.SuccessLastViewModel", viewModelRegistry.successLastProvider);
        // The map is rebuilt on every call; e.g. a request for DashboardViewModel looks up its
        // full name and gets dashboardProvider.
        Provider provider = (Provider) mapBuilder.build().get(cls.getName());
        // Reached for any class whose name is not one of the keys above.
        if (provider == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("Expected the @HiltViewModel-annotated class '");
            sb.append(cls.getName());
            sb.append("' to be available in the multi-binding of @HiltViewModelMap but none was found.");
            throw new IllegalStateException(sb.toString());
        }
        ViewModel viewModel = (ViewModel) provider.get();
        // Clearing the view model runs dispatchOnCleared, which throws unless it is called on the main
        // thread.
        viewModel.addCloseable(closeableRegistry::dispatchOnCleared);
        return viewModel;
    }
}
