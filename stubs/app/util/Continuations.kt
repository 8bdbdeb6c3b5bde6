/*
 * Stand-in for kotlin.coroutines.intrinsics.intercepted under the name the copied kind 15 of
 * SuspendTask calls.
 */
package app.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

object Continuations {
    @JvmStatic
    fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> = continuation.intercepted()
}
