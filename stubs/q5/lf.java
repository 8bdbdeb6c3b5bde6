/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: call error). */
package q5;

public enum lf {
    RPC_RETURNED_MALFORMED_RESULT,
    RPC_RETURNED_INVALID_RESULT
}
