/*
 * Three stateless shared write-access request constants, told apart only by the static field that
 * holds each one.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

public final class SpecialPath extends WriteAccessRequest {
    public static final SpecialPath PRIMARY;
    public static final SpecialPath SECONDARY;
    public static final SpecialPath TERTIARY;

    static {
        PRIMARY = new SpecialPath();
        SECONDARY = new SpecialPath();
        TERTIARY = new SpecialPath();
    }
}
