/*
 * Passes exclusive on as inTransaction and nested as isReadOnly, then hands the
 * TransactionCoroutine to database.r.
 */
package data.transaction

import app.coroutines.a0_2

class TransactionStarter(
    val context: (Any?) -> Any?,
    val database: a0_2,
    val exclusive: Boolean,
    val nested: Boolean
)
{
    suspend operator fun invoke(): Any?
    {
        val op = TransactionCoroutine(context, database, exclusive, nested)
        return database.r(exclusive, op)
    }

}
