package app.notification;

/**
 * A receiver slot: what a g0.DelegatingReceiver hands its broadcasts to (ServiceSlot).
 */
public interface AnimationState {
}
