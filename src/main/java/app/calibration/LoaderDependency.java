package app.calibration;

/**
 * Generated-injector interface of one Hilt fragment (its *_GeneratedInjector): the fragment
 * component (app.injection.ViewModelCImpl) implements it, and the fragment's Hilt base casts its
 * component to it on attach. Nothing is injected, so it declares no methods.
 */
public interface LoaderDependency extends CalibrationStepFragmentInjector { // the step screen's injector is one of the component's
}
