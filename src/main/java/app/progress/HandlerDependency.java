package app.progress;

/**
 * What app.progress.InjectableProgressFragment casts its component to when ProgressFragment attaches. app.injection.ViewModelCImpl, the fragment component, implements it;
 * nothing is injected, the cast only checks the component type.
 */
public interface HandlerDependency {
}
