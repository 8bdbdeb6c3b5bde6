/*
 * Stand-in for kotlinx.coroutines' BufferedChannel internals as the copied kind 15 of SuspendTask
 * (an inlined receive) names them: the field updaters and the receive-side members. Nothing in the
 * app runs it.
 */
package app.channels

import java.util.concurrent.atomic.AtomicLongFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

open class ChannelImpl {
    @Volatile @JvmField var receivers: Long = 0
    @Volatile @JvmField var sendersAndCloseStatus: Long = 0
    @Volatile @JvmField var receiveSegment: Any? = null
    @Volatile @JvmField var closeCause: Any? = null

    /**
     * These return fixed values and ignore their arguments, unlike kotlinx.coroutines'
     * BufferedChannel, whose isClosed decodes the close state from the packed
     * sendersAndCloseStatus counter.
     */
    open fun isClosed(sendersAndCloseStatus: Long, forReceive: Boolean): Boolean = true
    open fun findSegmentReceive(id: Long, start: Segment): Segment? = null
    open fun updateCellReceive(segment: Segment, index: Int, r: Long, waiter: Any?): Any? = SegmentConst.FAILED
    open fun sendersCount(): Long = 0

    companion object {
        @JvmField val RECEIVERS: AtomicLongFieldUpdater<ChannelImpl> =
            AtomicLongFieldUpdater.newUpdater(ChannelImpl::class.java, "receivers")
        @JvmField val SENDERS_AND_CLOSE_STATUS: AtomicLongFieldUpdater<ChannelImpl> =
            AtomicLongFieldUpdater.newUpdater(ChannelImpl::class.java, "sendersAndCloseStatus")
        @JvmField val RECEIVE_SEGMENT: AtomicReferenceFieldUpdater<ChannelImpl, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(ChannelImpl::class.java, Any::class.java, "receiveSegment")
        @JvmField val CLOSE_CAUSE: AtomicReferenceFieldUpdater<ChannelImpl, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(ChannelImpl::class.java, Any::class.java, "closeCause")
    }
}
