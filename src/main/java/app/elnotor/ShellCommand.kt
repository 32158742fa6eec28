package app.elnotor

/**
 * A command queued on a Shell. total is the number of output lines it produced, processed how many
 * of them were handled; a thread waiting for it is woken (notifyAll) when it completes.
 */
class ShellCommand(val command: String) {
    @JvmField val id: Int = nextId.getAndIncrement()
    @Volatile var isExecuting: Boolean = false
    @Volatile var isCompleted: Boolean = false
    @Volatile var total: Int = 0
    @Volatile var processed: Int = 0

    fun describe(): String = command

    /** Ends a command that will not finish (reason: why), waking its waiters. */
    fun terminate(reason: String) {
        android.util.Log.w("ShellCommand", "Command $id terminated: $reason")
        complete()
    }

    /** Marks the command done and wakes waiters. */
    fun complete() {
        synchronized(this) {
            isExecuting = false
            isCompleted = true
            @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
            (this as java.lang.Object).notifyAll()
        }
    }

    private companion object {
        val nextId = java.util.concurrent.atomic.AtomicInteger()
    }
}
