/*
 * Gives every Segment atomic compare-and-set on its volatile next field through one shared
 * updater.
 */
package segments

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/** Atomic access to Segment.next. */
object Segments {
    /**
     * The name "next" must match Segment's volatile field, or newUpdater throws when this object
     * initializes.
     */
    @JvmStatic
    val nextUpdater: AtomicReferenceFieldUpdater<Segment<*>, Any?> =
        AtomicReferenceFieldUpdater.newUpdater(Segment::class.java, Any::class.java, "next")
}
