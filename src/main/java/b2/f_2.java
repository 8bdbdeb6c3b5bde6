package b2;

import a9.a_2;

import m8.k_2;

/**
 * A listener that does nothing (kind 7: AdsManager's interstitial-loaded listener, the empty
 * default); every kind returns k_2.a.
 */
public final class f_2 implements a_2 {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        return k_2.a;
    }
}
