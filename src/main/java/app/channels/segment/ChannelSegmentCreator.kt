package app.channels.segment

/**
 * Creates the [ChannelSegment] that follows the given previous segment.
 */
internal object ChannelSegmentCreator : (Long, ChannelSegment?) -> ChannelSegment {

    /**
     * prev must be non-null with a channel; otherwise this throws.
     */
    override fun invoke(id: Long, prev: ChannelSegment?): ChannelSegment =
        ChannelSegment(id, prev, prev!!.channel!!, 0)
}
