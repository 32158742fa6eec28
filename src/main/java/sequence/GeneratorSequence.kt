package sequence

/**
 * A sequence whose first value comes from [initial] and each next one from [step] applied to the
 * previous value, until either returns null; iterated by [GeneratorIterator]. (The library's own
 * kotlin.sequences.GeneratorSequence is private to its file.)
 */
class GeneratorSequence<T : Any>(val initial: () -> T?, val step: (T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> = GeneratorIterator(this)
}
