/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: headers builder: a(name, value), c build; n (SharedSQLiteStatement token)). */
package s3;

public class g_2 {
    public Object n;

    public g_2(int kind) {
    }

    public void a(String name, String value) {
    }

    public t9.j c() {
        return new t9.j();
    }
}
