/*
 * Stand-in for Room's TriggerBasedInvalidationTracker under the obfuscated name the copied kind 0
 * of ActionContinuation (its trigger sync) reads: g = the observed-table states (e = sync lock,
 * a = state lock, d = dirty flag, b = observer counts, c = observed flags). Nothing in the app
 * runs it.
 */
package b2

import java.util.concurrent.locks.ReentrantLock

open class x0(tableCount: Int = 0) {
    val g = States(tableCount)

    class States(tableCount: Int) {
        val e = ReentrantLock()
        val a = ReentrantLock()
        var d = false
        val b = LongArray(tableCount)
        val c = BooleanArray(tableCount)
    }
}
