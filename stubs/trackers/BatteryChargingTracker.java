/* Stand-in for WorkManager's BatteryChargingTracker. */
package trackers;

public final class BatteryChargingTracker extends ConstraintTracker {
}
