/* Stand-in for kotlinx.coroutines.channels.ClosedReceiveChannelException as the copied kind 15 of SuspendTask names it. */
package app.channels

class ChannelClosed(message: String) : IllegalStateException(message)
