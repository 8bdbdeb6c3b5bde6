/*
 * Stand-in for Room's InvalidationTracker refresh step under the name the copied kind 1 of
 * SuspendTask calls: refresh(refresher, continuation). Nothing in the app runs it.
 */
package app.coroutines

import kotlin.coroutines.Continuation

open class InvalidationRefresher {
    companion object {
        @JvmStatic
        fun refresh(refresher: InvalidationRefresher, continuation: Continuation<Any?>): Any? =
            throw UnsupportedOperationException("copied Room internals are not run")
    }
}
