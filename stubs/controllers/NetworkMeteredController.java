/* Stand-in for WorkManager's metered-network controller. */
package controllers;

import trackers.NetworkStateTracker;

public final class NetworkMeteredController extends ConstraintController {
    public NetworkMeteredController(NetworkStateTracker tracker) {
        super(tracker);
    }

    @Override
    public boolean isConstrained(Object value) {
        // Expects a Boolean instead of WorkManager's NetworkState; null or FALSE counts as
        // constrained.
        return !Boolean.TRUE.equals(value);
    }
}
