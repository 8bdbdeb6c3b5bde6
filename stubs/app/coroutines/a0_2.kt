/*
 * Stand-in for Room's internal connection-pool owner (RoomConnectionManager's useConnection side)
 * under the obfuscated name the copied data/transaction code uses: r(exclusive, block) = use a
 * connection, i() = the invalidation tracker (b = its implementation: f() = sync before,
 * e(e, f) = refresh after). Nothing in the app runs it.
 */
package app.coroutines

open class a0_2 {
    open suspend fun r(exclusive: Boolean, block: Any?): Any? =
        throw UnsupportedOperationException("copied Room internals are not run")

    open fun i(): Tracker = Tracker()

    class Tracker {
        val b = Impl()
        val e: Any? = null
        val f: Any? = null
    }

    class Impl {
        fun f() {}
        fun e(first: Any?, second: Any?) {}
    }
}
