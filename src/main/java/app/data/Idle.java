/*
 * Supplies two distinct Idle instances, IDLE and LOADING, used as LoadState values.
 */
package app.data;

public final class Idle extends LoadState {
    public static final Idle IDLE = new Idle();
    public static final Idle LOADING = new Idle();
}
