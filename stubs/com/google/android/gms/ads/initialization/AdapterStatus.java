/*
 * Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.initialization.AdapterStatus
 * (one mediation adapter's state; the stand-in has none).
 */
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    enum State {
        NOT_READY,
        READY
    }

    State getInitializationState();
}
