package app.coroutines.internal;

import app.coroutines.ContextElement;
import app.coroutines.ExecutionContext;
import app.coroutines.Interceptor;
import app.coroutines.Resumable;
import kotlin.jvm.internal.Intrinsics;
import app.util.CoroutineKeys;

/**
 * Caches the continuation returned by the context's interceptor. After release, the cache holds
 * ReleasedMarker instead.
 */
public abstract class InterceptingContinuation extends BaseContinuation {
    private final ExecutionContext _context;
    private transient Resumable<Object> intercepted;

    public InterceptingContinuation(Resumable<Object> continuation, ExecutionContext coroutineContext) {
        super(continuation);
        this._context = coroutineContext;
    }

    public InterceptingContinuation(Resumable<Object> continuation) {
        // A null continuation gives a null context, and getContext then fails its checkNotNull.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    @Override // app.coroutines.Resumable
    public ExecutionContext getContext() {
        ExecutionContext coroutineContext = this._context;
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    public final Resumable<Object> intercepted() {
        Resumable<Object> continuation = this.intercepted;
        // The interceptor is asked only once. Later calls return the cached object, and the
        // context is final.
        if (continuation == null) {
            Interceptor interceptor = (Interceptor) getContext().get(CoroutineKeys.INTERCEPTOR_KEY);
            continuation = this;
            if (interceptor != null) {
                continuation = interceptor.interceptContinuation(this);
                // A null result from the interceptor is treated as no interception.
                if (continuation == null) {
                    continuation = this;
                }
            }
            this.intercepted = continuation;
        }
        return continuation;
    }

    @Override // app.coroutines.internal.BaseContinuation
    public void releaseIntercepted() {
        Resumable<Object> continuation = this.intercepted;
        // There is nothing to hand back when the continuation was never intercepted or the
        // interceptor returned it unchanged.
        if (!(continuation == null || continuation == this)) {
            ContextElement element = getContext().get(CoroutineKeys.INTERCEPTOR_KEY);
            Intrinsics.checkNotNull(element);
            ((Interceptor) element).releaseInterceptedContinuation(continuation);
        }
        // The marker is always set. After release, intercepted() returns the marker and never
        // builds a new wrapper.
        this.intercepted = ReleasedMarker.INSTANCE;
    }
}
