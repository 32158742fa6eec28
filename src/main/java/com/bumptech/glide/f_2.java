package com.bumptech.glide;

/**
 * Own helpers that the first commit names com.bumptech.glide.f_2 (not a Glide class): a string
 * builder start and an argument check.
 */
public final class f_2 {
    public f_2() {
    }

    /** A StringBuilder holding text, for appending to. */
    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }

    /** IllegalArgumentException when expression is false. */
    public static void f(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
