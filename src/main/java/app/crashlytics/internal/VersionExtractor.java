package app.crashlytics.internal;

/**
 * Selects the value a ComponentFactory of kind 0 reports for its library name: 18 the target SDK,
 * 19 the minimum SDK, 20 the device type, any other the installer package. (Firebase's
 * FirebaseCommonRegistrar keeps these extractors as private lambdas.)
 */
public final class VersionExtractor {
    public final int kind;

    public VersionExtractor(int kind) {
        this.kind = kind;
    }

    /**
     * The value with spaces and slashes made underscores, as FirebaseCommonRegistrar's private
     * safeValue does, so it fits a "name/version" user-agent entry.
     */
    public static String safeValue(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
