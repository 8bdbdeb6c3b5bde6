/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: installation credentials: o id, p refresh token). */
package i8;

public class g_2 {
    public Object o;
    public Object p;

    public g_2(q5.ug id, String refreshToken, String authToken, long expiry) {
        this.o = id;
        this.p = refreshToken;
    }
}
