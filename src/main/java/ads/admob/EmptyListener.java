package ads.admob;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A listener that does nothing (kind 7: AdsManager's interstitial-loaded listener, the empty
 * default); every kind returns Unit.
 */
public final class EmptyListener implements Function0 {
    public final int kind;

    public EmptyListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
