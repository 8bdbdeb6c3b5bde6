/*
 * Stateless marker key; its single shared instance identifies ContextElement lookups.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;

public final class ContextKey implements CoroutineContext.Key {
}
