/*
 * Iterates a GeneratorSequence lazily. The first value comes from initial(), each later one comes
 * from step() on the previous value, and a null ends the iteration. hasNext computes one value
 * ahead and caches it, so a following next returns that value without stepping again.
 */
package sequence

import java.util.NoSuchElementException

class GeneratorIterator<T : Any>(private val sequence: GeneratorSequence<T>) : Iterator<T> {
    private var nextValue: T? = null
    private var nextState: Int = -2 // -2 for initial unknown, -1 for next unknown, 0 for done, 1 for continue

    private fun calcNext() {
        nextValue = if (nextState == -2) sequence.initial() else sequence.step(nextValue!!)
        nextState = if (nextValue == null) 0 else 1
    }

    override fun next(): T {
        if (nextState < 0)
            calcNext()

        if (nextState == 0)
            throw NoSuchElementException()

        val result = nextValue
        nextState = -1
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    override fun hasNext(): Boolean {
        if (nextState < 0)
            calcNext()

        return nextState == 1
    }
}
