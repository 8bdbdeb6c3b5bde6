/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: SQLite event store: q config, r encoding, g context id, x read cursor, n run in transaction). */
package t3;

public class g_2 implements c_2 {
    public static k3.b_2 r;
    public t3.h_2 q = new t3.h_2();

    public static Long g(android.database.sqlite.SQLiteDatabase db, n3.b_2 context) {
        return null;
    }

    public static Object x(android.database.Cursor cursor, Object reader) {
        return null;
    }

    public Object n(Object function) {
        return null;
    }
}
