/*
 * Stand-in for the transaction block of Room's trigger sync (create or drop the table triggers
 * per operation) under the obfuscated name the copied kind 0 of ActionContinuation builds.
 * Nothing in the app runs it.
 */
package b2

import kotlin.coroutines.Continuation

class v0_2(val ops: Array<m_2>, val tracker: x0, val connection: n0_2, val completion: Continuation<*>?)
