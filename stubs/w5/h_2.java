/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: TaskExecutors: a main thread). */
package w5;

public class h_2 {
    public static final java.util.concurrent.Executor a = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD;
}
