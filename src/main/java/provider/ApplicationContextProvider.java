package provider;

import android.os.Bundle;

/**
 * The parameters of one analytics event (kind 13, the only kind built): callers put them into
 * bundle and hand it to FirebaseAnalytics.logEvent.
 */
public final class ApplicationContextProvider {
    public final int kind;
    public final Object bundle = new Bundle();

    public ApplicationContextProvider(int kind) {
        this.kind = kind;
    }
}
