package app.intro;

/**
 * What app.intro.BaseHiltFragment casts its component to when IntroFragment attaches. app.injection.ViewModelCImpl, the fragment component, implements it;
 * nothing is injected, the cast only checks the component type.
 */
public interface ProviderDependency {
}
