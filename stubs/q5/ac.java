/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: logged event). */
package q5;

public enum ac {
    INSTALLATION_ID_FIS_GENERATE_AUTH_TOKEN
}
