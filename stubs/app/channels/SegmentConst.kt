/* Stand-in for kotlinx.coroutines' BufferedChannel cell-state constants as the copied kind 15 of SuspendTask names them. */
package app.channels

object SegmentConst {
    @JvmField val SEGMENT_SIZE: Int = 32
    @JvmField val SUSPEND: Any = Any()
    @JvmField val FAILED: Any = Any()
    @JvmField val SUSPEND_NO_WAITER: Any = Any()
}
