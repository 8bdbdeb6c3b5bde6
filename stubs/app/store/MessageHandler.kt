/*
 * Stand-in for the consumer of the library-internal actor (DataStore's SimpleActor) that the copied
 * kind 15 of SuspendTask calls with each message: a suspend (message) -> Unit.
 */
package app.store

interface MessageHandler : Function2<Any?, Any?, Any?>
