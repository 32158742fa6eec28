package app.brarora;

/**
 * Generated-injector interface of one Hilt fragment (its *_GeneratedInjector): the fragment
 * component (app.injection.ViewModelCImpl) implements it, and the fragment's Hilt base casts its
 * component to it on attach. Nothing is injected, so it declares no methods.
 */
public interface ViewDependency extends BraroRaFragmentInjector {
    /** BraroRaFragment has no injected members. */
    @Override
    default void injectBraroRaFragment(com.utils.antivirustoolkit.ui.apps_monitoring.BraroRaFragment fragment) {
    }
}
