/*
 * Stand-in for kotlin.ResultKt's internal helpers under the name the merged
 * app.coroutines.SuspendTask calls: throwOnFailure(result) rethrows a failed Result handed in by
 * ContinuationBase on resume; createFailure(e) = Result.failure(e).
 */
package app.util

object Results {
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
    }

    @JvmStatic
    fun createFailure(exception: Throwable): Result<Any?> = Result.failure(exception)
}
