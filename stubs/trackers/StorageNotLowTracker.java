/* Stand-in for WorkManager's StorageNotLowTracker. */
package trackers;

public final class StorageNotLowTracker extends ConstraintTracker {
}
