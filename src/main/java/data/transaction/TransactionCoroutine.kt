package data.transaction

import androidx.lifecycle.p_2
import app.coroutines.a0_2
import app.coroutines.m0_2
import app.coroutines.n0_2
import app.data.flow.z_2

class TransactionCoroutine(
    val context: (Any?) -> Any?,
    val database: a0_2,
    val exclusive: Boolean,
    val nested: Boolean
) {
    suspend operator fun invoke(connection: n0_2): Any?
    {
        // Без транзакции блок выполняется на исходном соединении.
        if (!exclusive) {
            return context(
                (connection as z_2).d()
            )
        }

        val mode = if (nested) {
            m0_2.DEFERRED
        } else {
            m0_2.IMMEDIATE
        }

        // Only the outermost call runs the tracker steps before and after the block; nested calls
        // return right after it.
        if (!nested) {
            if (!connection.b()) {
                database.i().b.f()
            }
        }

        val result = connection.a(
            mode,
            p_2(null, context)
        )

        if (nested) {
            return result
        }

        if (!connection.b()) {
            val tracker = database.i()
            tracker.b.e(tracker.e, tracker.f)
        }

        return result
    }

}
