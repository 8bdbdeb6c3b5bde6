/*
 * Stand-in for Room's TransactionElement key under the name the copied kind 0 of SuspendTask
 * looks up; the element itself is b2.j0_2.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext

object TransactionElement {
    @JvmField
    val KEY: CoroutineContext.Key<b2.j0_2> = b2.j0_2.KEY
}
