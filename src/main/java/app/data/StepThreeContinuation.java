/*
 * Resumes a suspended AppRepository.insertAppSections call by re-entering it with this
 * continuation.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepThreeContinuation extends ContinuationImpl {
    public final AppRepository dao;
    public Object result;
    public int label;

    public StepThreeContinuation(AppRepository continuation, Continuation completion) {
        super(completion);
        this.dao = continuation;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The set sign bit flags a resumption, so insertAppSections reads its saved state rather
        // than the null argument.
        this.label |= Integer.MIN_VALUE;
        return this.dao.insertAppSections(null, this);
    }
}
