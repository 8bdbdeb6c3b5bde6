/*
 * Stand-in support, no library of its own: the background threads on which the ML Kit stand-ins
 * (com.google.mlkit.*) run their tasks, as ML Kit runs its work off the main thread. Daemon
 * threads, so a JVM that ends its tests is not held up by them.
 */
package stubs;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Background {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "stand-in background");
        thread.setDaemon(true);
        return thread;
    });

    private Background() {
    }
}
