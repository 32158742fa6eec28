// Stand-in for com.vungle.ads.internal.presenter.NativeAdPresenter of the Vungle SDK (not served by the
// registry): only the two dialog callbacks the app's shared dialog listeners forward to, under the
// SDK's minified names (a: a button click, b: a dismiss). No Vungle ad is ever shown here, so no
// presenter exists and they do nothing.
package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

public class NativeAdPresenter {
    public static void a(NativeAdPresenter presenter, DialogInterface dialog, int which) {
    }

    public static void b(NativeAdPresenter presenter, DialogInterface dialog) {
    }
}
