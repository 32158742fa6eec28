package app.result;

/**
 * What HiltResultFragment casts its component to when AntivirusResultFragment attaches; the fragment
 * component (app.injection.ViewModelCImpl) implements it. Nothing is injected: the cast only checks
 * the component type.
 */
public interface ReceiverDependency {
}
