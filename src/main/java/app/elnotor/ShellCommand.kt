package app.elnotor

/**
 * A command queued on a Shell. total is the number of output lines it produced, processed how many
 * of them were handled; a thread waiting for it is woken (notifyAll) when it completes.
 */
class ShellCommand(val command: String) {
    @Volatile var isExecuting: Boolean = false
    @Volatile var isCompleted: Boolean = false
    @Volatile var total: Int = 0
    @Volatile var processed: Int = 0

    fun describe(): String = command

    /** Marks the command done and wakes waiters. */
    fun complete() {
        synchronized(this) {
            isExecuting = false
            isCompleted = true
            @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
            (this as java.lang.Object).notifyAll()
        }
    }
}
