/*
 * Casts the argument by kind (0 Boolean, 1 ArrayList, 2 String), passes it to the callback and
 * returns Unit; any other kind treats it as a Throwable.
 */
package app.callbacks

class CallbackAdapter<T>(
    private val kind: Int,
    private val callback: (T) -> Any?,
) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? {
        when (kind) {
0 -> {
        val params = p1 as Boolean
        callback(params as T)
        return Unit
    }
1 -> {
        val params = p1 as ArrayList<*>
        callback(params as T)
        return Unit
    }
2 -> {
        val params = p1 as String
        callback(params as T)
        return Unit
    }
else -> {
        val e = p1 as Throwable
        try {
            val p1 = callback(e as T) as Throwable
            // The callback's result is returned only when its message equals the original's
            // message or toString(); otherwise, or on any exception, the result is null.
            if (e.message != p1.message && p1.message != e.toString()) return null
            return p1
        } catch (e: Throwable) {
            return null
        }
       
    }
}
    }

}
