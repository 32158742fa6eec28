/*
 * Small static helpers for building strings, simple arithmetic, reading a list from its end and
 * Kotlin null checks, plus a lookup of a provider's widget ids. The string helpers come in two
 * kinds: the join and append ones return the finished String, while the builder ones return the
 * StringBuilder so the caller can keep appending. The builderAfter methods and checkThree run
 * Intrinsics null checks first, each argument paired with the name used in the failure message.
 * None of the helpers keep state.
 */
package app.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class TextHelpers {

    /**
     * Throws ClassCastException for any non-null argument and returns quietly only for null.
     */
    public static void ensureNull(Object owner) {
        if (owner != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Returns the ids of every widget bound to provider class cls; name is only the label used if
     * the null check fails.
     */
    public static int[] getWidgetIds(Context context, Class cls, AppWidgetManager appWidgetManager, String name) {
        final int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, cls));
        Intrinsics.checkNotNullExpressionValue(appWidgetIds, name);
        return appWidgetIds;
    }

    public static String plus(String str, String str2) {
        return str + str2;
    }

    public static String plus3(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    /**
     * Example: sinScaled(PI/2, 3, 1) = 1 * 3 + 1 = 4.
     */
    public static double sinScaled(double d, double d2, double d3) {
        return Math.sin(d) * d2 + d3;
    }

    /**
     * Example: rescale(5, 2, 10, 1) = (5 - 2) * 10 + 1 = 31.
     */
    public static float rescale(float f, float f2, float f3, float f4) {
        return (f - f2) * f3 + f4;
    }

    /**
     * int addition wraps silently on overflow.
     */
    public static int sum(int i, int i2, int i3, int i4) {
        return i + i2 + i3 + i4;
    }

    /**
     * offset is counted back from the size. getFromEnd(list, -1) returns the last element; an
     * offset of 0 or more, or below minus the size, throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(List list, int offset) {
        return list.get(list.size() + offset);
    }

    /**
     * new StringBuilder(str) throws NullPointerException for a null str, as do the other helpers
     * that start from it.
     */
    public static String joinInt(String str, int i) {
        final StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        return sb.toString();
    }

    public static String joinIntText(String str, int i, String str2) {
        final StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append(str2);
        return sb.toString();
    }

    public static String joinIntTextIntText(String str, int i, String str2, int i2, String str3) {
        final StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append(str2);
        sb.append(i2);
        sb.append(str3);
        return sb.toString();
    }

    public static String joinLong(String str, long j) {
        final StringBuilder sb = new StringBuilder(str);
        sb.append(j);
        return sb.toString();
    }

    /**
     * A null uri is appended as the text null.
     */
    public static String joinUri(String str, Uri uri) {
        final StringBuilder sb = new StringBuilder(str);
        sb.append(uri);
        return sb.toString();
    }

    public static String join(String str, String str2) {
        final StringBuilder sb = new StringBuilder(str);
        sb.append(str2);
        return sb.toString();
    }

    public static String join3(String str, String str2, String str3) {
        final StringBuilder sb = new StringBuilder(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    /**
     * The given builder is changed in place; s is only the label for the null check's message.
     */
    public static String appendChar(StringBuilder sb, char c, String s) {
        sb.append(c);
        final String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, s);
        return string;
    }

    /**
     * The int is written as decimal digits and the char as a character, so 5 and '%' add "5%".
     */
    public static String appendIntChar(StringBuilder sb, int n, char ch) {
        sb.append(n);
        sb.append(ch);
        return sb.toString();
    }

    public static String appendLongText(StringBuilder sb, long n, String str) {
        sb.append(n);
        sb.append(str);
        return sb.toString();
    }

    public static String appendTexts(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * Only the last CharSequence goes into the new builder. The earlier sequences and f are
     * checked for null but not appended, and f is not called.
     */
    public static StringBuilder builderAfterThreeChecks(CharSequence charSequence, String s, CharSequence charSequence2, String s2, CharSequence charSequence3, String s3, Function2 f, String s4, CharSequence charSequence4) {
        Intrinsics.checkNotNullParameter(charSequence, s);
        Intrinsics.checkNotNullParameter(charSequence2, s2);
        Intrinsics.checkNotNullParameter(charSequence3, s3);
        Intrinsics.checkNotNullParameter(f, s4);
        final StringBuilder sb = new StringBuilder();
        sb.append(charSequence4);
        return sb;
    }

    public static StringBuilder builderAfterFourChecks(CharSequence charSequence, String s, CharSequence charSequence2, String s2, CharSequence charSequence3, String s3, CharSequence charSequence4, String s4, Function2 f, String s5, CharSequence charSequence5) {
        Intrinsics.checkNotNullParameter(charSequence, s);
        Intrinsics.checkNotNullParameter(charSequence2, s2);
        Intrinsics.checkNotNullParameter(charSequence3, s3);
        Intrinsics.checkNotNullParameter(charSequence4, s4);
        Intrinsics.checkNotNullParameter(f, s5);
        final StringBuilder sb = new StringBuilder();
        sb.append(charSequence5);
        return sb;
    }

    public static StringBuilder builderAfterSequenceChecks(CharSequence charSequence, String s, CharSequence charSequence2, String s2, CharSequence charSequence3, String s3, CharSequence charSequence4, String s4, CharSequence charSequence5) {
        Intrinsics.checkNotNullParameter(charSequence, s);
        Intrinsics.checkNotNullParameter(charSequence2, s2);
        Intrinsics.checkNotNullParameter(charSequence3, s3);
        Intrinsics.checkNotNullParameter(charSequence4, s4);
        final StringBuilder sb = new StringBuilder();
        sb.append(charSequence5);
        return sb;
    }

    /**
     * Starting empty and appending means a null str becomes the text "null" here, where the
     * constructor-based helpers throw.
     */
    public static StringBuilder builderOf(String str) {
        final StringBuilder sb = new StringBuilder();
        sb.append(str);
        return sb;
    }

    /**
     * append(int) writes the number's digits, so 65 adds "65", not a letter.
     */
    public static StringBuilder builderIntText(String str, int codepoint, String str2) {
        final StringBuilder sb = new StringBuilder(str);
        sb.append(codepoint);
        sb.append(str2);
        return sb;
    }

    public static StringBuilder builderIntTextIntText(String str, int i, String str2, int i2, String str3) {
        final StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append(str2);
        sb.append(i2);
        sb.append(str3);
        return sb;
    }

    public static StringBuilder builderLongText(String str, long j, String str2) {
        final StringBuilder sb = new StringBuilder(str);
        sb.append(j);
        sb.append(str2);
        return sb;
    }

    public static StringBuilder builderOfTwo(String str, String str2) {
        final StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(str2);
        return sb;
    }

    public static StringBuilder builderOfThree(String str, String str2, String str3) {
        final StringBuilder sb = new StringBuilder(str);
        sb.append(str2);
        sb.append(str3);
        return sb;
    }

    /**
     * The sum is boxed to an Integer for the call and wraps on overflow.
     */
    public static void invokeWithSum(int i, int i2, Function1 function) {
        function.invoke(i + i2);
    }

    public static void checkThree(CharSequence charSequence, String s, CharSequence charSequence2, String s2, CharSequence charSequence3, String s3) {
        Intrinsics.checkNotNullParameter(charSequence, s);
        Intrinsics.checkNotNullParameter(charSequence2, s2);
        Intrinsics.checkNotNullParameter(charSequence3, s3);
    }

    /**
     * offset plus the distance of value from min in steps of unitsPerStep: the speed gauge's needle
     * angle, 220 at min and 220 - 260 = -40 at its full scale when unitsPerStep is -maxSpeed / 260.
     */
    public static float scaleAndOffsetFloat(float value, float offset, float unitsPerStep, int min) {
        // min is widened to float before the subtraction. A unitsPerStep of zero gives an infinite
        // result, or NaN when value equals min.
        return offset + (value - min) / unitsPerStep;
    }
}
