/*
 * Base continuation that keeps its own coroutine context and caches the continuation produced by
 * that context's ContinuationInterceptor. intercepted() asks the interceptor once and stores the
 * result. releaseIntercepted() hands a real wrapper back to the same interceptor and then puts
 * CompletedContinuation.INSTANCE in the cache. After release, intercepted() returns that completed
 * marker instead of asking the interceptor again.
 */
package app.coroutines.internal;

import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;

/**
 * Caches the continuation returned by the context's interceptor. After release, the cache holds
 * CompletedContinuation instead.
 */
public abstract class InterceptingContinuation extends BaseContinuationImpl {
    /**
     * May be null when built from a null parent, in which case getContext fails its not-null
     * check.
     */
    private final CoroutineContext _context;
    private transient Continuation<Object> intercepted;

    public InterceptingContinuation(Continuation<Object> continuation, CoroutineContext coroutineContext) {
        super(continuation);
        this._context = coroutineContext;
    }

    public InterceptingContinuation(Continuation<Object> continuation) {
        // Takes the context from the parent continuation; with no parent the context is null.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    @Override // kotlin.coroutines.Continuation
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this._context;
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    public final Continuation<Object> intercepted() {
        Continuation<Object> continuation = this.intercepted;
        if (continuation == null) {
            // Looks up the interceptor by its key; with no interceptor the cache simply holds this
            // continuation.
            ContinuationInterceptor interceptor = (ContinuationInterceptor) getContext().get(ContinuationInterceptor.Key);
            continuation = this;
            if (interceptor != null) {
                continuation = interceptor.interceptContinuation(this);
                // A null wrapper from the interceptor is treated like no interception, so the
                // cache is never left null once filled.
                if (continuation == null) {
                    continuation = this;
                }
            }
            this.intercepted = continuation;
        }
        return continuation;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public void releaseIntercepted() {
        Continuation<Object> continuation = this.intercepted;
        // Nothing is handed back when interception never happened or when the cache is this object
        // itself, since no interceptor made a wrapper.
        if (!(continuation == null || continuation == this)) {
            Element element = getContext().get(ContinuationInterceptor.Key);
            // A wrapper other than this one can only have come from an interceptor, so the context
            // is expected to still contain one.
            Intrinsics.checkNotNull(element);
            ((ContinuationInterceptor) element).releaseInterceptedContinuation(continuation);
        }
        this.intercepted = CompletedContinuation.INSTANCE;
    }
}
