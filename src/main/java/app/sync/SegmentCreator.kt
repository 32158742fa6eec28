/*
 * Creates a SemaphoreSegment from the given Long and previous segment, with 0.
 */
package app.sync

object SegmentCreator: (Long, SemaphoreSegment?)-> SemaphoreSegment {
    override fun invoke(l: Long, curr: SemaphoreSegment?): SemaphoreSegment = SemaphoreSegment(l, curr, 0)
}
