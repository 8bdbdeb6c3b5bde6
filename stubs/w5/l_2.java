/* Stand-in for a Play services task runnable under an obfuscated name; only the copied ML Kit code in SharedSQLiteStatement builds one, and nothing runs it. */
package w5;

public final class l_2 implements Runnable {
    public l_2(Object owner, g_2 source, int kind, boolean flag) {
    }

    @Override
    public void run() {
    }
}
