package app.viewmodel;

/**
 * Entry point of the activity component for the view model factory: the set of view model class
 * names and the builder of the view model component.
 */
public interface ViewModelFactoryProvider {
    ViewModelFactoryComponents createViewModelFactory();
}
