// Stand-in for com.inmobi.media.P of the InMobi SDK (not served by the registry): only the two
// static members app.dispatch.CallbackRunnable calls (minified names a and b), which run the
// callback they are handed. InMobi itself is never set up here.
package com.inmobi.media;

import kotlin.jvm.functions.Function0;

public final class P {
    private P() {
    }

    public static void a(Function0 callback) {
        callback.invoke();
    }

    public static void b(Function0 callback) {
        callback.invoke();
    }
}
