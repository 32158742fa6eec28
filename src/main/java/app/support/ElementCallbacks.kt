package app.support

/** Runs the handler of an element that was not delivered, without letting its failure escape. */
object ElementCallbacks {
    /**
     * Calls [onUndelivered] with [element]. A failure is returned: added as suppressed to
     * [previous] when there is one, otherwise wrapped in a new exception naming the element;
     * null when the handler succeeded.
     */
    @JvmStatic
    fun <E> callSafely(onUndelivered: (E) -> Unit, element: E, previous: RuntimeException?): RuntimeException? {
        try {
            onUndelivered(element)
        } catch (ex: Throwable) {
            if (previous != null && previous.cause !== ex) {
                previous.addSuppressed(ex)
            } else {
                return RuntimeException("Exception in undelivered element handler for $element", ex)
            }
        }
        return previous
    }
}
