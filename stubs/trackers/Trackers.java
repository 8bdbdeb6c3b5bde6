/* Stand-in for WorkManager's Trackers: one tracker of each kind for the process. */
package trackers;

import android.content.Context;

import tasks.TaskExecutor;

/**
 * Ignores the context and executor, unlike WorkManager, whose trackers watch device state.
 */
public final class Trackers {
    private static Trackers instance;
    public final ConstraintTracker batteryChargingTracker = new BatteryChargingTracker();
    public final ConstraintTracker batteryNotLowTracker = new BatteryNotLowTracker();
    public final ConstraintTracker networkStateTracker = new NetworkStateTracker();
    public final ConstraintTracker storageNotLowTracker = new StorageNotLowTracker();

    public static synchronized Trackers getInstance(Context context, TaskExecutor taskExecutor) {
        if (instance == null) {
            instance = new Trackers();
        }
        return instance;
    }
}
