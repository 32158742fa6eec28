package app.filemanager;

/**
 * Generated-injector interface of one Hilt fragment (its *_GeneratedInjector): the fragment
 * component (app.injection.ViewModelCImpl) implements it, and the fragment's Hilt base casts its
 * component to it on attach. Nothing is injected, so it declares no methods.
 */
public interface ViewModelDependency extends CalibrationStepFragmentInjector {
    /** FileManagerFragment has no injected members. */
    @Override
    default void injectFileManagerFragment(com.utils.antivirustoolkit.data.file_manager.FileManagerFragment fragment) {
    }
}
