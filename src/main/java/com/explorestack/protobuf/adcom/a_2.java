package com.explorestack.protobuf.adcom;

import android.content.ComponentName;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Own helpers placed under a library package by the first commit. k joins a text and a value;
 * e inflates a data binding layout with the null checks the Kotlin compiler writes around it;
 * d aims an Intent at a package's activity.
 */
public final class a_2 {
    private a_2() {
    }

    /** intent aimed at the activity cls of package pkg (setComponent), returned for chaining. */
    public static Intent d(String pkg, String cls, Intent intent) {
        return intent.setComponent(new ComponentName(pkg, cls));
    }

    public static String k(String text, Object value) {
        return text + value;
    }

    /**
     * Checks the parameter {@code checked} (named {@code name}) is not null, inflates layoutId with
     * DataBindingUtil and checks the binding it returns (described by {@code expression}) is not null.
     */
    public static ViewDataBinding e(Object checked, String name, LayoutInflater inflater, int layoutId,
            ViewGroup container, boolean attachToParent, String expression) {
        Intrinsics.checkNotNullParameter(checked, name);
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, container, attachToParent);
        Intrinsics.checkNotNullExpressionValue(binding, expression);
        return binding;
    }
}
