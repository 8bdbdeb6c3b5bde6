/*
 * Stand-in for DataStore's internal SimpleActor under the name the copied kind 15 of SuspendTask
 * drains: remaining = pending-message count, scope, consumer, queue. Nothing in the app runs it.
 */
package app.actor

import java.util.concurrent.atomic.AtomicInteger

class MessageActor(val scope: Any?, val consumer: Any?, val queue: Any?) {
    val remaining: Any = AtomicInteger(0)
}
