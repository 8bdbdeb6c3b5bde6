/*
 * Stand-in for androidx.room.IMultiInstanceInvalidationCallback as the copied Room code
 * (InvalidationCallbackList) names it; nothing runs it.
 */
package app.coroutines;

import android.os.IInterface;

public interface InvalidationCallback extends IInterface {
}
