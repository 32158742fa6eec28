package app.infowifi;

/**
 * Entry point of the component that injects InfoWifiFragment (HiltInfoWifiFragment casts the
 * fragment component to it). The fragment has no injected members, so it declares none.
 */
public interface ModelDependency {
}
