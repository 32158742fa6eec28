/*
 * Builds Handlers whose messages are asynchronous where the platform allows it, and eagerly wraps
 * one for the main looper. API 28 and later call createAsync through reflection. Older levels try
 * the constructor taking an async flag and pass true, or else fall back to a plain Handler.
 */
package app.concurrent.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

internal object MainHandlerFactory {

    /**
     * Any failure while creating it leaves this null instead of breaking object initialisation.
     */
    val handlerContext: MainHandlerContext? = runCatching {
        MainHandlerContext(createHandler(Looper.getMainLooper()))
    }.getOrNull()

    fun createHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= 28) {
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            method.invoke(null, looper) as Handler
        } else {
            val constructor: Constructor<Handler> = try {
                Handler::class.java.getDeclaredConstructor(Looper::class.java,
                    Handler.Callback::class.java,
                    java.lang.Boolean.TYPE)
            } catch (exception: NoSuchMethodException) {
                return Handler(looper)
            }
            constructor.newInstance(looper, null, true)
        }
    }

    @Volatile
    private var choreographer: Choreographer? = null

}
