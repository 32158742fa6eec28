package app.channels.segment

/**
 * One link of a channel's segment list: its number [id], the segment before it, the channel it
 * belongs to and its count of pointers. (kotlinx.coroutines' own ChannelSegment is internal.)
 */
internal class ChannelSegment(val id: Long, val prev: ChannelSegment?, val channel: Any?, val pointers: Int)
