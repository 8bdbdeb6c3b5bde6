/* Stand-in for WorkManager's not-roaming controller. */
package controllers;

import trackers.NetworkStateTracker;

public final class NetworkNotRoamingController extends ConstraintController {
    public NetworkNotRoamingController(NetworkStateTracker tracker) {
        super(tracker);
    }

    @Override
    public boolean isConstrained(Object value) {
        // A Boolean stands in for NetworkState; anything but TRUE is constrained.
        return !Boolean.TRUE.equals(value);
    }
}
