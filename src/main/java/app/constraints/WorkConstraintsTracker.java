/*
 * Holds seven constraint controllers built over battery, storage and network trackers, and answers
 * whether a given work spec id is held back by any of them. replace loads a new work-spec
 * collection into every controller and sets this object as each controller's callback. reset
 * empties their id sets and removes them from their trackers' listeners. areAllConstraintsMet
 * reads each controller's current value. All three methods take the same lock, so a check never
 * sees the controllers partly refilled.
 */
package app.constraints;

import android.content.Context;

import controllers.ConstraintController;
import controllers.NetworkMeteredController;
import controllers.NetworkNotRoamingController;
import controllers.OnConstraintUpdatedCallback;
import controllers.TrackerConstraintController;

import tasks.TaskExecutor;

import trackers.BatteryChargingTracker;
import trackers.BatteryNotLowTracker;
import trackers.NetworkStateTracker;
import trackers.StorageNotLowTracker;
import trackers.Trackers;

import java.util.Collection;

import work.Logger;

public final class WorkConstraintsTracker implements OnConstraintUpdatedCallback {
    public static final String TAG;
    public final WorkConstraintsCallback callback;
    /**
     * Guards the controllers' id sets, current values and callback fields across
     * areAllConstraintsMet, replace and reset.
     */
    public final Object lock;
    public final ConstraintController[] controllers;

    /**
     * Every Trackers lookup uses the application context taken from the given context, together
     * with the given executor.
     */
    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, WorkConstraintsCallback callback) {
        Context appContext = context.getApplicationContext();
        this.callback = callback;
        // Four controllers use the network state tracker from Trackers. The array order is the
        // order in which areAllConstraintsMet checks them and replace updates them.
        ConstraintController[] controllers = new ConstraintController[7];
        BatteryChargingTracker chargingTracker = (BatteryChargingTracker) Trackers.getInstance(appContext, taskExecutor).batteryChargingTracker;
        controllers[0] = new TrackerConstraintController(chargingTracker, 0);
        BatteryNotLowTracker batteryNotLowTracker = (BatteryNotLowTracker) Trackers.getInstance(appContext, taskExecutor).batteryNotLowTracker;
        controllers[1] = new TrackerConstraintController(batteryNotLowTracker, 1);
        StorageNotLowTracker storageTracker = (StorageNotLowTracker) Trackers.getInstance(appContext, taskExecutor).storageNotLowTracker;
        controllers[2] = new TrackerConstraintController(storageTracker, 4);
        NetworkStateTracker networkTracker = (NetworkStateTracker) Trackers.getInstance(appContext, taskExecutor).networkStateTracker;
        controllers[3] = new TrackerConstraintController(networkTracker, 2);
        networkTracker = (NetworkStateTracker) Trackers.getInstance(appContext, taskExecutor).networkStateTracker;
        controllers[4] = new TrackerConstraintController(networkTracker, 3);
        networkTracker = (NetworkStateTracker) Trackers.getInstance(appContext, taskExecutor).networkStateTracker;
        controllers[5] = new NetworkNotRoamingController(networkTracker);
        networkTracker = (NetworkStateTracker) Trackers.getInstance(appContext, taskExecutor).networkStateTracker;
        controllers[6] = new NetworkMeteredController(networkTracker);
        this.controllers = controllers;
        this.lock = new Object();
    }

    /**
     * Returns false at the first controller, in array order, that has a current value, reports
     * that value as constrained and lists the id. For example, if only the storage controller at
     * index 2 holds a non-null constrained value and its set contains "w1", the call logs that
     * controller's class name and returns false for "w1". For an id that controller does not list,
     * the call returns true. A controller whose current value is still null never blocks work. If
     * no controller matches, the loop runs past the last index and returns true.
     */
    public final boolean areAllConstraintsMet(String workSpecId) {
        Object lockObject = this.lock;
        synchronized (lockObject) {
            ConstraintController[] controllers = this.controllers;
            int count = controllers.length;

            int index = 0;
            while (true) {
                if (index >= count) {
                    break;
                }

                ConstraintController controller = controllers[index];
                Object currentValue = controller.currentValue;
                // The null check comes first, so isConstrained is only called with a value; set
                // membership is tested last.
                if (currentValue != null && controller.isConstrained(currentValue) && controller.matchingWorkSpecIds.contains(workSpecId)) {
                    Logger.get().debug(TAG, "Work " + workSpecId + " constrained by " + controller.getClass().getSimpleName());
                    return false;
                }

                ++index;
            }

            return true;
        }
    }

    /**
     * Runs three passes under the lock: detach, refill, reattach. Because callback is null during
     * the second pass, nothing a controller does while taking the new collection is routed to this
     * object. Each controller gets this object back only after all of them hold the new set.
     */
    public final void replace(Collection workSpecs) {
        Object lockObject = this.lock;
        synchronized (lockObject) {
            // Detach callbacks while the controllers are refilled
            for (ConstraintController controller : this.controllers) {
                if (controller.callback != null) {
                    controller.callback = null;
                    controller.updateCallback(null, controller.currentValue);
                }
            }

            for (ConstraintController controller : this.controllers) {
                controller.replace(workSpecs);
            }

            for (ConstraintController controller : this.controllers) {
                // The identity check limits updateCallback to controllers whose callback actually
                // changes, and passes their current value along.
                if (controller.callback != this) {
                    controller.callback = this;
                    controller.updateCallback(this, controller.currentValue);
                }
            }
        }
    }

    /**
     * Clears each non-empty id set and removes that controller from its tracker's listeners.
     * Controllers whose set is already empty are left alone, so calling reset a second time does
     * nothing. Callbacks are not cleared here.
     */
    public final void reset() {
        Object lockObject = this.lock;
        synchronized (lockObject) {
            for (ConstraintController controller : this.controllers) {
                if (!controller.matchingWorkSpecIds.isEmpty()) {
                    controller.matchingWorkSpecIds.clear();
                    controller.tracker.removeListener(controller);
                }
            }
        }
    }

    static {
        // Prefixed tag used for the debug log in areAllConstraintsMet.
        TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
    }
}
