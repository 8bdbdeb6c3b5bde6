package data.transaction

import androidx.lifecycle.p_2
import app.coroutines.a0_2
import app.coroutines.m0_2
import app.coroutines.n0_2
import app.data.flow.z_2

class TransactionCoroutine(
    val context: (Any?) -> Any?,
    val database: a0_2,
    val inTransaction: Boolean,
    val isReadOnly: Boolean
) {
    suspend operator fun invoke(connection: n0_2): Any?
    {
        // Outside a transaction the block runs on the raw connection.
        if (!inTransaction) {
            return context(
                (connection as z_2).d()
            )
        }

        val mode = if (isReadOnly) {
            m0_2.DEFERRED
        } else {
            m0_2.IMMEDIATE
        }

        // Only a writing call runs the tracker steps before and after the block; a read-only call
        // returns right after it.
        if (!isReadOnly) {
            if (!connection.b()) {
                database.i().b.f()
            }
        }

        val result = connection.a(
            mode,
            p_2(null, context)
        )

        if (isReadOnly) {
            return result
        }

        if (!connection.b()) {
            val tracker = database.i()
            tracker.b.e(tracker.e, tracker.f)
        }

        return result
    }

}
