package androidx.constraintlayout.core;

import java.util.ArrayList;

/**
 * Own helper placed under a library package by the first commit. s() makes the empty list a kind-22
 * ResourceHolder keeps beside its Filter (what the list holds is not known from the callers).
 */
public final class a_2 {
    private a_2() {
    }

    public static ArrayList s() {
        return new ArrayList();
    }
}
