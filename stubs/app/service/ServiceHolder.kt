/*
 * Stand-in for the privacy sandbox's service wrapper (a topics/measurement manager future holder)
 * that the copied kind 13 of SuspendTask reads; the decompiled code named it ContextElement, which
 * is Room's transaction element here. service.fetch(request, continuation) = a suspend call.
 * Nothing in the app runs it.
 */
package app.service

import kotlin.coroutines.Continuation

open class ServiceHolder(val service: Service) {
    interface Service {
        fun fetch(request: ServiceRequest, continuation: Continuation<Any?>): Any?
    }
}
