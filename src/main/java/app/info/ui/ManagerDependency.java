package app.info.ui;

/**
 * Entry point of the component that injects InfoDeviceFragment (BaseInfoFragment casts the
 * fragment component to it). The fragment has no injected members, so it declares none.
 */
public interface ManagerDependency {
}
