/*
 * Declares a two-method callback, onStart and onStop, with no arguments and no results.
 */
package app.scan;

public interface Listener {
    void onStart();

    void onStop();
}
