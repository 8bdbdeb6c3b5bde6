/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: work operation: m the in-progress state). */
package w2;

public interface r_2 {
    p5.ce m = new p5.ce();
}
