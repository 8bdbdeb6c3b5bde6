/*
 * Stand-in for a library-internal value source under the obfuscated name the copied kind 1 of
 * ActionContinuation reads: a() = the value. Nothing in the app runs it.
 */
package d2

interface r_2 {
    suspend fun a(): Any?
}
