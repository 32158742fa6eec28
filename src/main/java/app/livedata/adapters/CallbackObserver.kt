/*
 * Wraps a callback as a LiveData Observer that passes each value to it unchanged. Every kind
 * branch acts the same in onChanged, equals and hashCode. Equality rests on the callback alone:
 * another Observer that is also a FunctionAdapter is equal when its function delegate equals this
 * callback. observeUntilCleared pairs observeForever with removal when the given ViewModel closes.
 */
package app.livedata.adapters

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import java.io.Closeable
import kotlin.jvm.internal.FunctionAdapter

class CallbackObserver<T>(
    val kind: Int,
    val callback: (T) -> Unit,
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        when (kind) {
            0 -> {
                callback(value)
            }
            1 -> {
                callback(value)
            }
            2 -> {
                callback(value)
            }
            3 -> {
                callback(value)
            }
            4 -> {
                callback(value)
            }
            else -> {
                callback(value)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        when (kind) {
            // Kind is ignored, so two instances wrapping the same callback are equal whatever
            // their kinds.
            0 -> return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
            1 -> return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
            2 -> return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
            3 -> return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
            4 -> return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
            else -> return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        // Exposing the callback here lets another instance's equals compare against it.
        return callback
    }

    /**
     * Observes data without a lifecycle owner for as long as owner lives: the observer is removed
     * when the view model is cleared.
     */
    fun observeUntilCleared(data: LiveData<T>, owner: ViewModel) {
        // observeForever has no lifecycle, so the closeable below is the only thing shown that
        // stops the callbacks.
        data.observeForever(this)
        owner.addCloseable(Closeable { data.removeObserver(this) })
    }

    override fun hashCode(): Int {
        when (kind) {
            // Built from the callback alone, so it agrees with equals for instances wrapping the
            // same callback.
            0 -> return callback.hashCode()
            1 -> return callback.hashCode()
            2 -> return callback.hashCode()
            3 -> return callback.hashCode()
            4 -> return callback.hashCode()
            else -> return callback.hashCode()
        }
    }
}
