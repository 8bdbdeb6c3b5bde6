/* Stand-in for kotlinx.coroutines' ChannelSegment as the copied kind 15 of SuspendTask names it. */
package app.channels

open class Segment(val id: Long) {
    fun cleanPrev() {}
}
