/*
 * Same as SegmentCreator: builds a SemaphoreSegment from the Long and previous segment, with 0.
 */
package app.sync

object SegmentCreatorCopy : (Long, SemaphoreSegment?)-> SemaphoreSegment{
    override fun invoke(l: Long, curr: SemaphoreSegment?): SemaphoreSegment = SemaphoreSegment(l, curr,0)
}
