package app.coroutines.internal;

import app.coroutines.EmptyExecutionContext;
import app.coroutines.ExecutionContext;
import app.coroutines.Resumable;

public abstract class RestrictedContinuation extends BaseContinuation {
    public RestrictedContinuation(Resumable<Object> continuation) {
        super(continuation);
        // Only a null continuation or one with the empty context is accepted; any other context
        // throws IllegalArgumentException. getContext always reports the empty context.
        if (continuation != null && continuation.getContext() != EmptyExecutionContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override // app.coroutines.Resumable
    public ExecutionContext getContext() {
        return EmptyExecutionContext.INSTANCE;
    }
}
