/* Stand-in for WorkManager's BatteryNotLowTracker. */
package trackers;

public final class BatteryNotLowTracker extends ConstraintTracker {
}
