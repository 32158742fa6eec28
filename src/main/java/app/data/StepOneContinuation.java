package app.data;

import app.coroutines.Continuation2;
import app.coroutines.internal.InterceptingContinuation;

public final class StepOneContinuation extends InterceptingContinuation {
    public final AppRepository dao;
    public Object result;
    public int label;

    public StepOneContinuation(AppRepository continuation, Continuation2 completion) {
        super(completion);
        this.dao = continuation;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks a resumed call before insertAppSection is re-entered with
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.dao.insertAppSection(null, this);
    }
}
