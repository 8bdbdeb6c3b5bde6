/*
 * Lets a TransactionRunner be called like a function, forwarding to execute.
 */
package app.data.flow

import app.coroutines.TransactionMode
import kotlinx.coroutines.CoroutineScope

suspend operator fun TransactionRunner.invoke(
    policy: TransactionMode,
    block: suspend CoroutineScope.() -> Unit,
) = execute(policy, block)
