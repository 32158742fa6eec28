package app.util2;

/**
 * Abstract and empty, so it cannot be instantiated and declares no members.
 */
public abstract class SwitchMappings {

}
