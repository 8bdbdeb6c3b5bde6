/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: Task: f continueWith; i isCanceled, m cancel (SharedSQLiteStatement)). */
package w5;

public class n_2 {
    public n_2 f(Object executor, Object continuation) {
        return this;
    }

    public boolean i() {
        return false;
    }

    public void m() {
    }
}
