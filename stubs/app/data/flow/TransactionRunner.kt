/*
 * Stand-in for Room's internal transaction runner under the name the copied
 * app/data/flow/SuspendInvokeCoroutine.kt extends: execute(mode, block) runs the block in a
 * transaction. Nothing in the app runs it.
 */
package app.data.flow

import app.coroutines.TransactionMode
import kotlinx.coroutines.CoroutineScope

interface TransactionRunner {
    suspend fun execute(policy: TransactionMode, block: suspend CoroutineScope.() -> Unit): Any?
}
