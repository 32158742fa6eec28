package app.filemanager.details;

/**
 * Generated-injector interface of one Hilt fragment (its *_GeneratedInjector): the fragment
 * component (app.injection.ViewModelCImpl) implements it, and the fragment's Hilt base casts its
 * component to it on attach. Nothing is injected, so it declares no methods.
 */
public interface DetailsViewModelDependency extends GeneratedInjector {
    /** FileManagerDetailsFragment has no injected members. */
    @Override
    default void injectFileManagerDetailsFragment(com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsFragment fragment) {
    }
}
