/*
 * One listener class serves every key of a PIN pad, and kind picks the key. Kind 0 enters "0", and
 * kinds 3 to 10 enter "1" to "8" (for example, kind 6 enters "4"). Kind 1 is backspace, kind 2
 * hands off to PinTab.c, and every other kind enters "9". Digits go through pinTab.e, and the
 * entered text lives in pinTab.d.
 */
package z5;

import android.view.View;

import com.simplemobiletools.commons.views.PinTab;

public final class PinKeyClickListener implements View.OnClickListener {

    public final int kind;
    public final PinTab pinTab;

    public PinKeyClickListener(PinTab pinTab, int kind) {
        this.kind = kind;
        this.pinTab = pinTab;
    }

    @Override
    public final void onClick(View view) {
    	switch (kind) {
    	    case 0:
                // Verifies that the captured PinTab is non-null before it is used.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pinTab, "this$0");
                pinTab.e("0");
                return;
    	    case 1:
                // Backspace: drop the last entered digit
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pinTab, "this$0");
                // On an empty entry the text is left alone; otherwise the last character goes, for
                // example "123" becomes "12", and pinTab.f() runs after the change.
                if (pinTab.d.length() > 0) {
                    String str = pinTab.d;
                    String substring = str.substring(0, str.length() - 1);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    pinTab.d = substring;
                    pinTab.f();
                }
                // The haptic feedback runs even when there was nothing to delete.
                pinTab.performHapticFeedback(1, 2);
                return;
    	    case 2:
                PinTab.c(pinTab);
                return;
    	    case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pinTab, "this$0");
                pinTab.e("1");
                return;
    	    case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pinTab, "this$0");
                pinTab.e("2");
                return;
    	    case 5:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pinTab, "this$0");
                pinTab.e("3");
                return;
    	    case 6:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pinTab, "this$0");
                pinTab.e("4");
                return;
    	    case 7:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pinTab, "this$0");
                pinTab.e("5");
                return;
    	    case 8:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pinTab, "this$0");
                pinTab.e("6");
                return;
    	    case 9:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pinTab, "this$0");
                pinTab.e("7");
                return;
    	    case 10:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pinTab, "this$0");
                pinTab.e("8");
                return;
    	    // Any kind outside 0 to 10, negative values included, enters "9".
    	    default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pinTab, "this$0");
                pinTab.e("9");
    	}
    }
}
