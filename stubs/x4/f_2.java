/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: availability: b instance). */
package x4;

public class f_2 {
    public static final f_2 b = new f_2();
}
