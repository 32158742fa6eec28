package app.sync

/**
 * One link of a semaphore's segment list: its number [id], the segment before it and its count of
 * pointers. (kotlinx.coroutines' own SemaphoreSegment is internal.)
 */
class SemaphoreSegment(val id: Long, val prev: SemaphoreSegment?, val pointers: Int)
