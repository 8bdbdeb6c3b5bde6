/* Stand-in for WorkManager's NetworkStateTracker. */
package trackers;

public final class NetworkStateTracker extends ConstraintTracker {
}
