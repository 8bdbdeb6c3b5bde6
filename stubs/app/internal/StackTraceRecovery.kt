/* Stand-in for kotlinx.coroutines' stack-trace recovery switch as the copied kind 15 of SuspendTask reads it. */
package app.internal

object StackTraceRecovery {
    @JvmField val LEVEL: Boolean = false
}
