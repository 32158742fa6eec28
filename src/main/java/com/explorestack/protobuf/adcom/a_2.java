package com.explorestack.protobuf.adcom;

/** Own helper placed under a library package by the first commit. k joins a text and a value. */
public final class a_2 {
    private a_2() {
    }

    public static String k(String text, Object value) {
        return text + value;
    }
}
