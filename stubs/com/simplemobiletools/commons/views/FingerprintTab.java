// Stand-in for com.simplemobiletools.commons.views.FingerprintTab of the Simple Mobile Tools commons
// library (not served by the registry): the plain widget it extends and the two members that
// app.dispatch.MultiTaskRunnable mode 21 (the tab's recheck runnable) reads under their minified
// names: g, a static int, and d(), the recheck of registered fingerprints, which has nothing to
// check here.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class FingerprintTab extends RelativeLayout {
    public static int g;

    public FingerprintTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void d() {
    }
}
