/* Stand-in for WorkManager's WorkConstraintsCallback, which the copied WorkConstraintsTracker holds. */
package app.constraints;

public interface WorkConstraintsCallback {
}
