package app.sensors.result;

/**
 * Generated-injector interface of one Hilt fragment (its *_GeneratedInjector): the fragment
 * component (app.injection.ViewModelCImpl) implements it, and the fragment's Hilt base casts its
 * component to it on attach. Nothing is injected, so it declares no methods.
 */
public interface DispatcherDependency extends SuccessLastInjector {
}
