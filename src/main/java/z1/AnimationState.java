package z1;

/**
 * A source of the current time in milliseconds; ClockSource reads either the elapsed realtime
 * clock or the wall clock.
 */
public interface AnimationState {
    long readTime();
}
