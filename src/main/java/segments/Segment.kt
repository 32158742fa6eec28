package segments

/**
 * A node of a singly linked list of segments numbered by id. next holds the following segment,
 * a closed marker, or null; it is changed only through Segments.nextUpdater.
 */
open class Segment<T>(val id: Long, prev: Segment<T>?) {
    @Volatile
    @JvmField
    var next: Any? = null

    @Volatile
    var removed: Boolean = false
        private set

    /** Marks this segment removed; a walk skips removed segments. */
    open fun remove() {
        removed = true
    }
}
