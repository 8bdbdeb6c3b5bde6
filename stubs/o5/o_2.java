/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: debug feature). */
package o5;

public enum o_2 {
    PREVIEWING_DEBUG_MESSAGES
}
