/*
 * Stand-in for a library-internal handler under its obfuscated name, as the copied kind 2 of
 * SuspendTask calls it: h(text, continuation) = a suspend call. Nothing in the app runs it.
 */
package com.google.android.gms.internal.ads

interface yb0 {
    fun h(text: String, continuation: kotlin.coroutines.Continuation<Any?>): Any?
}
