package app.activity;

/**
 * Generated-injector interface of MainActivity: the activity component implements it, and
 * ActivityContextListener casts the component to it once the context is available. MainActivity
 * has no injected members.
 */
public interface MainActivityInjector {
}
