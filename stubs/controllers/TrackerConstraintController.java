/* Stand-in for WorkManager's tracker-backed controllers, chosen by kind; a true value means the constraint holds. */
package controllers;

import trackers.ConstraintTracker;

public final class TrackerConstraintController extends ConstraintController {
    public final int kind;

    public TrackerConstraintController(ConstraintTracker tracker, int kind) {
        super(tracker);
        this.kind = kind;
    }

    @Override
    public boolean isConstrained(Object value) {
        return !Boolean.TRUE.equals(value);
    }
}
