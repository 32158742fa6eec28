package androidx.constraintlayout.core;

import java.util.ArrayList;
import java.util.HashMap;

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

    /**
     * Puts four layout ids into map under their tag keys ("layout/NAME_0"), each key after its id:
     * the call LayoutIdMapper's static block makes for every four layouts.
     */
    public static void A(int id1, HashMap<String, Integer> map, String key1, int id2, String key2, int id3,
            String key3, int id4, String key4) {
        map.put(key1, id1);
        map.put(key2, id2);
        map.put(key3, id3);
        map.put(key4, id4);
    }

    /** Appends value and then end to builder and returns the text: the tail of a toString. */
    public static String n(StringBuilder builder, String value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
