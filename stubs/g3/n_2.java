/* Stand-in for an ML Kit task runnable under an obfuscated name; only the copied ML Kit code in SharedSQLiteStatement builds one, and nothing runs it. */
package g3;

public final class n_2 implements Runnable {
    public n_2(Object owner, Object token, Object holder, Object callable, Object source, int kind) {
    }

    @Override
    public void run() {
    }
}
