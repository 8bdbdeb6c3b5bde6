/*
 * Stand-in for Room's InvalidationTracker.ObserverWrapper as the copied Room code
 * (TableInvalidationHandler) names it; nothing runs it. No member is called.
 */
package app.coroutines;

public class ObserverWrapper {
}
