/* Stand-in for WorkManager's ConstraintController: a tracker, its latest value and the matching work ids. */
package controllers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import trackers.ConstraintTracker;

public abstract class ConstraintController {
    public final ConstraintTracker tracker;
    public final List<Object> matchingWorkSpecIds = new ArrayList<>();
    public Object currentValue;
    public OnConstraintUpdatedCallback callback;

    protected ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    public abstract boolean isConstrained(Object value);

    /**
     * Here this only swaps the id list; no tracker listener is added or removed and no callback is
     * fired.
     */
    public void replace(Collection workSpecs) {
        matchingWorkSpecIds.clear();
        matchingWorkSpecIds.addAll(workSpecs);
    }

    public void updateCallback(OnConstraintUpdatedCallback callback, Object value) {
        this.callback = callback;
        this.currentValue = value;
    }
}
