// Stand-in for the Google UMP request parameters (com.google.android.ump.ConsentRequestParameters); not the real SDK.
package com.google.android.ump;

/** The app builds it with no options; nothing is read from it. */
public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
