package app.coroutines;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.IMultiInstanceInvalidationCallback;
import androidx.room.MultiInstanceInvalidationService;

import kotlin.jvm.internal.Intrinsics;

public final class InvalidationCallbackList extends RemoteCallbackList {

    public final MultiInstanceInvalidationService parent;

    public InvalidationCallbackList(MultiInstanceInvalidationService parent) {
        this.parent = parent;
    }

    /**
     * When a callback's process dies, its Integer cookie is removed from the parent's clientNames. A cookie of
     * another type throws ClassCastException.
     */
    @Override
    public final void onCallbackDied(IInterface iface, Object cookie) {
        Intrinsics.checkNotNullParameter((IMultiInstanceInvalidationCallback) iface, "callback");
        Intrinsics.checkNotNullParameter(cookie, "cookie");
        this.parent.getClientNames$room_runtime_release().remove((Integer) cookie);
    }
}
