/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: the consent request built by buildConsentRequest). */
package o5;

public class ConsentRequest {
    public x7.b_2 a;
    public h0.d_2 b;
    public Boolean c;
    public Object d;
    public String e;
    public String f;
    public q5.xg g;
    public l5.e_2 h;
    public java.util.List i;

    public ConsentRequest(int kind) {
    }
}
