package app.intro;

/**
 * What app.intro.BaseHiltProgressFragment casts its component to when IntroProgressFragment attaches. app.injection.ViewModelCImpl, the fragment component, implements it;
 * nothing is injected, the cast only checks the component type.
 */
public interface IntroProgressComponent {
}
