package app.concurrent.mainthread

import android.os.Handler
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * A dispatcher that runs each block on [handler]'s thread (the main thread for the handler
 * MainHandlerFactory makes). (kotlinx.coroutines' own HandlerContext is internal.)
 */
internal class MainHandlerContext(val handler: Handler) : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}
