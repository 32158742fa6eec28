package com.android.volley.toolbox;

import java.util.Comparator;

/** Comparators by kind; kind 10 orders queued scan packages (f6.b) by size, smallest first. */
public class a_2 implements Comparator<Object> {
    private final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object left, Object right) {
        f6.b a = (f6.b) left;
        f6.b b = (f6.b) right;
        return Long.compare(a.f, b.f);
    }
}
