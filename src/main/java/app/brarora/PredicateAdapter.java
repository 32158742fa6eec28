package app.brarora;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bridges a Function1 to java.util.function.Predicate; the function must return a non-null
 * Boolean because the result is unboxed.
 */
public final class PredicateAdapter implements Predicate {
    public final int kind;
    public final Function1 predicate;

    public PredicateAdapter(int i, Function1 function1) {
        this.kind = i;
        this.predicate = function1;
    }

    @Override
    public final boolean test(Object t) {
        // Every kind delegates to the wrapped function
        Intrinsics.checkNotNullParameter(this.predicate, "$tmp0");
        return (Boolean) this.predicate.invoke(t);
    }
}
