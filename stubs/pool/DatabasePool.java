/*
 * Stand-in for Room's internal connection pool (androidx.room.coroutines.ConnectionPool) as the
 * copied Room code (CloseResourcesTask) names it; nothing runs it. Just the member called.
 */
package pool;

public interface DatabasePool {
    void close();
}
