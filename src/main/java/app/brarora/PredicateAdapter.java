package app.brarora;

import java.util.function.Predicate;

import app.functions.OneArgFunction;
import app.runtime.RuntimeChecks;

/**
 * Bridges a OneArgFunction to java.util.function.Predicate; the function must return a non-null
 * Boolean because the result is unboxed.
 */
public final class PredicateAdapter implements Predicate {
    public final int kind;
    public final OneArgFunction predicate;

    public PredicateAdapter(int i, OneArgFunction function1) {
        this.kind = i;
        this.predicate = function1;
    }

    @Override
    public final boolean test(Object t) {
        // Every kind delegates to the wrapped function
        RuntimeChecks.checkNotNullParameter(this.predicate, "$tmp0");
        return (Boolean) this.predicate.invoke(t);
    }
}
