package app.crashlytics.internal;

/**
 * The argument type that selects TaggedHolder's kind-29 constructor (a holder with a null value);
 * the marker itself carries nothing.
 */
public final class KindMarker {
}
