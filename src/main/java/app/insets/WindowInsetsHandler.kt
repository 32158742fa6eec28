package app.insets

/** Receives the system-bar/IME insets a view has to keep clear of (CallbackLambda kind 3). */
fun interface WindowInsetsHandler {
    fun applyInsets(top: Int, bottom: Int)
}
