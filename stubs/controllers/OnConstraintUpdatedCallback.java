/* Stand-in for WorkManager's constraint-controller callback; only the copied WorkConstraintsTracker uses it. */
package controllers;

public interface OnConstraintUpdatedCallback {
}
