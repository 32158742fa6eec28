package app.dashboard;

/**
 * What app.dashboard.DashboardFragmentBase casts its component to when DashboardFragment attaches. app.injection.ViewModelCImpl, the fragment component, implements it;
 * nothing is injected, the cast only checks the component type.
 */
public interface FragmentDependency {
}
