/*
 * Component object for the view-model scope whose only state is a reference to a
 * ViewModelComponentImpl. It implements thirty interfaces but declares no methods. None of those
 * interfaces can therefore leave an abstract method unimplemented, so adding one to any of them
 * requires a matching method here.
 */
package app.injection;

import app.filemanager.ViewModelDependency;

import app.filemanager.details.DetailsViewModelDependency;

import app.retained.ActivityRetainedDependency;

import app.ui.ServiceDependency;

import app.result.ReceiverDependency;

import app.brarora.ViewDependency;

import app.dashboard.FragmentDependency;

import app.ui.listeners.RepositoryDependency;

import app.info.ui.ManagerDependency;

import app.infowifi.ModelDependency;

import app.intro.ProviderDependency;

import app.intro.IntroProgressComponent;

import junk.AdapterDependency;

import app.controller.ControllerDependency;

import app.service.ServiceHolder;

import app.progress.HandlerDependency;

import sensorcalibration.MapperDependency;

import sensorcalibration2.ParserDependency;

import app.event.EventDependency;

import app.callback.CallbackDependency;

import calibration.StoreDependency;

import app.cache.CacheDependency;

import app.sensor.ObserverDependency;

import app.calibration.LoaderDependency;

import app.livedata.adapters.ResolverDependency;

import app.sensors.result.DispatcherDependency;

import app.sensor.calibration.ClientDependency;

import splash.SessionDependency;

import app.viewmodel.ViewModelMarker;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Casting this object to any listed interface succeeds; casting it to an interface not in this
 * list throws ClassCastException.
 */
public final class ViewModelCImpl implements FragmentDependency, ViewModelDependency, ManagerDependency, ModelDependency, ProviderDependency, ResolverDependency, MapperDependency, RepositoryDependency, ActivityRetainedDependency, ViewDependency, ObserverDependency, ParserDependency, StoreDependency, ViewModelMarker, ClientDependency, IntroProgressComponent, HandlerDependency, EventDependency, LoaderDependency, ControllerDependency, CallbackDependency, CacheDependency, AdapterDependency, SessionDependency, ServiceDependency, ReceiverDependency, ServiceHolder, DetailsViewModelDependency, DispatcherDependency, GeneratedComponent {

    /**
     * Set once in the constructor and never changed; it holds the ViewModelComponentImpl passed
     * in, with no null check.
     */
    public final ViewModelComponentImpl viewModelComponent;

    public ViewModelCImpl(ViewModelComponentImpl viewModelComponent) {
        this.viewModelComponent = viewModelComponent;
    }
}
