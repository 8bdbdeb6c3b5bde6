/* Stand-in for WorkManager's TaskExecutor. */
package tasks;

public interface TaskExecutor {
}
