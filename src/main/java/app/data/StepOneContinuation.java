/*
 * Resumes a suspended AppRepository.insertAppSection call by re-entering it with this
 * continuation.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepOneContinuation extends ContinuationImpl {
    public final AppRepository dao;
    public Object result;
    public int label;

    public StepOneContinuation(AppRepository continuation, Continuation completion) {
        super(completion);
        this.dao = continuation;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The set sign bit flags a resumption, so insertAppSection reads its saved state rather
        // than the null argument.
        this.label |= Integer.MIN_VALUE;
        return this.dao.insertAppSection(null, this);
    }
}
