/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: operation success). */
package w2;

public class q_2 extends p5.ce {
}
