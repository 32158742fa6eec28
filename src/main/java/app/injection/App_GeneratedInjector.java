package app.injection;

/**
 * Generated-injector interface of App: the application component implements it, and
 * BaseApplication casts its component to it on the first onCreate. App has no injected members.
 */
public interface App_GeneratedInjector {
}
