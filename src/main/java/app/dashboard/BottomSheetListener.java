/*
 * Bottom sheet callback that reacts to neither sliding nor state changes; each override only
 * checks that the sheet view is non-null and otherwise does nothing.
 */
package app.dashboard;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

/**
 * No-op bottom sheet callback.
 */
public final class BottomSheetListener extends BottomSheetBehavior.BottomSheetCallback {

    @Override
    public final void onSlide(View view, float f) {
        Intrinsics.checkNotNullParameter(view, "bottomSheet");
    }

    @Override
    public final void onStateChanged(View view, int newState) {
        Intrinsics.checkNotNullParameter(view, "bottomSheet");
    }
}
