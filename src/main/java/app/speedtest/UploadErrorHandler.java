/*
 * Coroutine exception handler for an UploadTest. On any exception it sets the static
 * UploadTest.failed flag, which every UploadTest shares. The stored kind selects a switch branch,
 * but both branches do the same thing.
 */
package app.speedtest;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class UploadErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final UploadTest test;
    public final int kind;

    public UploadErrorHandler(UploadTest test, int kind) {
        super(CoroutineExceptionHandler.Key);
        this.kind = kind;
        this.test = test;
    }

    @Override
    public final void handleException(CoroutineContext ctx, Throwable throwable) {
        int kind = this.kind;
        UploadTest test = this.test;
        // Kind 0 and every other value run identical code, so kind does not change the outcome.
        switch (kind) {
            case 0:
                // Dereferences test, so a null test throws NullPointerException; a null throwable
                // also throws on the next line but one.
                test.getClass();
                UploadTest.failed = true;
                throwable.getMessage();
                return;
            default:
                test.getClass();
                UploadTest.failed = true;
                throwable.getMessage();
                return;
        }
    }
}
