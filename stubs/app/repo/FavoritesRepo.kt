/*
 * Stand-in for a library-internal holder (the privacy sandbox's measurement-manager wrapper) under
 * the name the copied kind 12 of SuspendTask uses: service.register(uri, continuation) = a suspend call. Nothing in the
 * app runs it.
 */
package app.repo

import android.net.Uri

open class FavoritesRepo(val service: Service) {
    interface Service {
        fun register(uri: Uri, continuation: kotlin.coroutines.Continuation<Any?>): Any?
    }
}
