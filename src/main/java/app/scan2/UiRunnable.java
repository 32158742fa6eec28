package app.scan2;

/**
 * The screen scan events are forwarded to (ScanCallback's target): the antivirus progress screen
 * implements it, and ScanCallback casts it back to call that screen.
 */
public interface UiRunnable {
}
