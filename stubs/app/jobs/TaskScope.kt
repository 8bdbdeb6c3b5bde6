/*
 * Stand-in for kotlinx.coroutines.CoroutineScope as the copied kinds 0 and 15 of SuspendTask name
 * it: context() = coroutineContext. Nothing in the app runs those kinds.
 */
package app.jobs

import kotlin.coroutines.CoroutineContext

interface TaskScope {
    fun context(): CoroutineContext
}
