package app.elnotor

import com.stericson.RootShell.exceptions.RootDeniedException
import java.io.IOException

/**
 * An interactive shell process (shellPath, e.g. /system/bin/sh or su). commands is its queue,
 * currentIndex the position of the command it is running; isExecuting/isReading tell whether it
 * is writing commands and reading their output. Starting the process fails with IOException.
 */
class Shell(val shellPath: String, val shellType: Int, val timeout: Int) {
    val commands: MutableList<ShellCommand> = ArrayList()
    @Volatile var currentIndex: Int = 0
    @Volatile var isExecuting: Boolean = false
    @Volatile var isReading: Boolean = false
    private val process: Process = ProcessBuilder(shellPath).redirectErrorStream(true).start()

    /** Closes the shell's input, which fails with IOException where the stream can't be closed, and ends it. */
    @Throws(IOException::class)
    fun close() {
        process.outputStream.close()
        process.destroy()
    }

    companion object {
        /** The shared non-root shell, made on first use by AppUtils.getShell. */
        @JvmStatic
        var standardShell: Shell? = null

        /** The root shell last opened by openRootShell. */
        @JvmStatic
        var rootShell: Shell? = null

        /** A shell running as root; RootDeniedException where su cannot be started. */
        @JvmStatic
        fun openRootShell(timeout: Int): Shell {
            try {
                return Shell("su", 0, timeout).also { rootShell = it }
            } catch (e: IOException) {
                throw RootDeniedException("Root Access Denied")
            }
        }
    }
}
